/*
 * Hilt fragment base that builds its component lazily, wraps the fragment's Context so Hilt can
 * resolve it, and injects dependencies once on attach. The component manager is created under a
 * lock on first use. getContext and the layout inflater both go through a FragmentComponentManager
 * context wrapper. inject casts the component to ComponentInjector and the fragment to
 * DeleteUserFragment, so the fragment must be a DeleteUserFragment.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Hilt wrapper around the fragment's real context; it is built once in initContext and reused
     * after that.
     */
    private ContextWrapper baseContext;
    /**
     * Set in initContext from FragmentGetContextFix. When true, getContext keeps returning the
     * wrapper after super.getContext() becomes null.
     */
    private boolean contextInjected;
    /**
     * Volatile so the double-checked locking in getComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Ensures the fragment is injected only once, even though both onAttach overloads call inject.
     */
    private boolean injectedFlag = false;

    BaseHiltFragment() {
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null while the fragment is detached, unless the fix flag keeps the earlier
        // wrapper available.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContext();
        return this.baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt wrap the fragment's default ViewModel factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook that getComponentManager calls at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initContext() {
        if (this.baseContext == null) {
            // Only the first call builds the wrapper; onAttach(Activity) checks that any later
            // attach is to the same activity.
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ComponentInjector componentInjector = (ComponentInjector) generatedComponent();
            DeleteUserFragment injectTarget = (DeleteUserFragment) UnsafeCasts.unsafeCast(this);
            componentInjector.inject(injectTarget);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.baseContext;
        // Fails when a wrapper already exists and the new activity is a different one, because the
        // wrapper and the injected objects belong to the first activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so views it inflates get the Hilt context wrapper instead of the
        // plain context.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override
    public void onAttach(Context applicationContext) {
        // Both onAttach overloads call initContext and then inject; injectedFlag keeps a second
        // call from injecting again.
        super.onAttach(applicationContext);
        initContext();
        inject();
    }
}
