/*
 * Supplies Hilt injection for the passcode setting fragment. Each onAttach overload builds a
 * context wrapper tied to this fragment and then calls inject. inject runs once and passes the
 * fragment to PassCodeSettingFragmentInjector.inject on the component from a lazily created
 * FragmentComponentManager. getContext returns that wrapper, creating it on demand, and
 * onGetLayoutInflater wraps the inflater's context the same way, so injection-aware views can be
 * inflated. Together, the context and injected flags keep repeated attaches from doing the work
 * again.
 */
package jp.calterio.android.quocardpay.presenter.passcode.setting;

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
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseSettingFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Built on the first attach and kept from then on; the onAttach(Activity) check compares it
     * with later hosts.
     */
    private ContextWrapper componentContext;
    private final Object componentLock;
    private volatile FragmentComponentManager componentManager;
    /**
     * Holds whether the get-context fix is disabled; when true, getContext returns the wrapper
     * even while detached.
     */
    private boolean hasComponentContext;
    private boolean injected;

    private void ensureComponentContext() {
        // A null check makes this a one-time initialisation.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            // At most one manager is ever assigned, even when threads race on the first call.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (this.injected) {
            return;
        }
        // Flagged before delegating, so recursive calls are ignored.
        this.injected = true;
        ((PassCodeSettingFragmentInjector) generatedComponent()).inject((PassCodeSettingFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes on the first attach, when there is no wrapper yet, or when reattaching to the
        // same activity. A different activity throws, since the stored wrapper would still
        // reference the old one.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Because both helper calls are idempotent, running them again through the other onAttach
        // overload changes nothing.
        ensureComponentContext();
        inject();
    }

    BaseSettingFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public Context getContext() {
        // Returns null only when the fragment has no host context and the fix is enabled;
        // otherwise the wrapper is returned.
        if (super.getContext() == null && !this.hasComponentContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the superclass inflater with a wrapped context so that inflated views are linked
        // to this fragment.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
