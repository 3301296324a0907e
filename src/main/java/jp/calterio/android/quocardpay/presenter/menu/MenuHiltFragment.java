/*
 * Wires the menu fragments shown here to Hilt. On attach it wraps the host context with the
 * fragment component and then injects the fragment once. getContext and the layout inflater hand
 * out that wrapped context, and the view model factory is Hilt's. The wrapper is created once and
 * kept, so a fragment instance must stay with one activity, which onAttach(Activity) checks.
 */
package jp.calterio.android.quocardpay.presenter.menu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.menu.MenuFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of the menu screens written here (saved values, application info): wraps the context
 * with the fragment component, injects once on attach and serves Hilt's view model factory.
 */
public abstract class MenuHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Volatile for the double-checked lazy creation in getComponentManager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initializeComponentContext() {
        // Built on first need and never replaced, so every later getContext returns the same
        // wrapper.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While the fragment is detached the host context is null, and null is returned, as a
        // plain Fragment does. disableGetContextFix is read from the host context only when it is
        // first wrapped.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        // androidx's onAttach(Context) also calls onAttach(Activity) when the host is an activity,
        // so both overrides reach here. The flag keeps the injection to one call.
        if (!injected) {
            injected = true;
            ((MenuFragmentInjector) generatedComponent()).injectMenuFragment(this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On the first attach there is no wrapper yet. On a later attach the wrapper's activity
        // must be the new one, or a retained fragment would keep a component bound to an old
        // activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapped with the fragment's component
        // rather than the plain activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
