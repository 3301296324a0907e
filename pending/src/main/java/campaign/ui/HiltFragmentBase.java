package campaign.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

/** Hilt version of fragment. */
public abstract class HiltFragmentBase extends BaseFragment implements
	GeneratedComponentManager {
  private ContextWrapper componentContext;
  private boolean injected;
  
  /**
   * Returns the component provided by the hilt component manager.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
  
  /** Used to get the current Context. */
  @Override public Context getContext() {
    // Before attach, with no base context and no injection, returns null instead of wrapping null.
    if (super.getContext() == null && !injected) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }
  
  /** Lazily wraps the base context in the fragment's Hilt context. */
  private void initComponentContext() {
    // The wrapper is built once and then reused by getContext and later attach calls.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models are created through the Hilt factories.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  private volatile FragmentComponentManager componentManager;
  
  private final Object injectedFlag = new Object();
  
  /** Used to retrieve the generated component manager and creates one if necessary. */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked creation. The volatile field publishes the manager to other threads, and
    // injectedFlag serves only as the lock.
    if (componentManager == null) {
      synchronized (injectedFlag) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
  
  /** Creates the ComponentManager when needed. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
  
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The component context is tied to the first activity, so re-attaching to a different activity
    // fails here.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectFragment();
  }
  
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned so that views inflated for this fragment see the fragment's component
    // context.
    return baseLayoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(
            baseLayoutInflater, /* fragment= */ this));
  }
  
  /** Injects the fragment once through the generated component. */
  protected void injectFragment() {
    // Both onAttach overloads call this. The flag makes only the first call inject.
    if (!injectedFlagUnused) {
      injectedFlagUnused = true;
      ((ItemsObserver) generatedComponent())
          .onItemsChanged(((CampaignFragment) UnsafeCasts.unsafeCast(this)));
    }
  }
  
  private boolean injectedFlagUnused = false;
  
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectFragment();
  }
  
}
