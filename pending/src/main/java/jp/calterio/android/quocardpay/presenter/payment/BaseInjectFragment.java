package jp.calterio.android.quocardpay.presenter.payment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import payment.PaymentFragmentInjector;

/**
 * Base class of {@link PaymentFragment} that wraps its context and injects it on attach.
 */
public abstract class BaseInjectFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
  private ContextWrapper baseContext;

  private boolean contextReady;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  BaseInjectFragment() {
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper currentContext = baseContext;
    // Reattaching to a different activity is rejected, because the cached context wrapper and
    // component belong to the first activity.
    Preconditions.checkState(currentContext == null
        || FragmentComponentManager.findActivity(currentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context wrapped with the fragment, so they can reach
    // its component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public Context getContext() {
    // After detach super.getContext() is null. The cached wrapper is then returned only when the
    // get-context fix is disabled; otherwise this returns null like a plain fragment.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContext();
    return baseContext;
  }

  private void initContext() {
    // The wrapper is created once per fragment instance and reused on later attaches. The
    // precondition in onAttach limits those to the same activity.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking with a volatile field creates the manager at most once and makes it
    // visible to all threads.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates a new component manager. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Injects this fragment. */
  protected void inject() {
    // The flag limits injection to one time across repeated attaches.
    if (!injected) {
      injected = true;
      ((PaymentFragmentInjector) generatedComponent()).injectPaymentFragment(
          UnsafeCasts.<PaymentFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
