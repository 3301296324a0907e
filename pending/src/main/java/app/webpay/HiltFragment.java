package app.webpay;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for fragments that get their dependencies from a generated component. Injection happens
 * once, on the first attach, through whichever onAttach overload runs.
 */
public abstract class HiltFragment extends BaseFragment implements GeneratedComponentManager {
   private volatile FragmentComponentManager cachedComponentManager;
   private final Object componentLock;
   private ContextWrapper componentContext;
   private boolean needsHiltContext;
   private boolean injectionDone;

   public HiltFragment()
     {
       this.componentLock = new Object();
       this.injectionDone = false;
   }

   /**
    * The wrapper is built once and kept. The flag is read from the host context at the same moment
    * and never refreshed.
    */
   private void ensureComponentContext() {
       if (this.componentContext == null) {
           this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
           this.needsHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
       return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
       // When detached, this returns null if the flag is false. If the flag is true, the cached
       // wrapper is returned instead.
       if (super.getContext() == null && !this.needsHiltContext)
           return null;

       this.ensureComponentContext();
       return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
       return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Double-checked locking: the field is volatile, so other threads see a fully built manager,
    * and createComponentManager runs at most once.
    */
   public final FragmentComponentManager componentManager() {
       if (this.cachedComponentManager == null) {
           synchronized(this.componentLock) {
               if (this.cachedComponentManager == null)
                   this.cachedComponentManager = this.createComponentManager();
           }
      }

       return this.cachedComponentManager;
   }

   protected FragmentComponentManager createComponentManager() {
       return new FragmentComponentManager(this);
   }

   @Override
   public void onAttach(Activity activity) {
       super.onAttach(activity);
       ContextWrapper wrappedContext = this.componentContext;
       // Re-attaching to a different activity fails here, because the cached wrapper would still
       // resolve to the old activity.
       Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
       this.ensureComponentContext();
       this.injectIfNeeded();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
       LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
       // Views inflated by this fragment get a context that resolves to this fragment's component.
       return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * The flag keeps injection to one call, even though both onAttach overloads reach this method.
    */
   protected void injectIfNeeded() {
       if (!this.injectionDone) {
           this.injectionDone = true;
           ((ComponentInjector)this.generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public void onAttach(Context context) {
       super.onAttach(context);
       this.ensureComponentContext();
       this.injectIfNeeded();
   }
}
