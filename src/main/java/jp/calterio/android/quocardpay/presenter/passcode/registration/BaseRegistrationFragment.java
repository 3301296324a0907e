/*
 * Supplies Hilt injection for the passcode registration fragment. Both onAttach overloads build
 * the component context wrapper and then call inject. inject runs once and passes the fragment to
 * PassCodeChangeHandler.onPassCodeChanged on the component from a lazily created
 * FragmentComponentManager. getContext and onGetLayoutInflater hand out Hilt-wrapped contexts, so
 * anything that asks the fragment for a context or an inflater receives one linked to this
 * fragment. ensureComponentContext must run before getContext can return the wrapper, and
 * getContext calls it itself when needed.
 */
package jp.calterio.android.quocardpay.presenter.passcode.registration;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.passcode.PassCodeChangeHandler;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseRegistrationFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Wraps the first host context and is then reused, so it keeps pointing at the activity it was
     * first built for.
     */
    private ContextWrapper componentContext;
    private final Object componentLock;
    private volatile FragmentComponentManager componentManager;
    /**
     * True when the get-context fix is disabled; getContext then keeps returning the wrapper even
     * after the fragment is detached.
     */
    private boolean hasComponentContext;
    private boolean injected;

    private void ensureComponentContext() {
        // The body runs only once; later attaches keep the first wrapper and the first flag value.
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
            // The same double-checked locking as in the activity: at most one manager per
            // fragment, even under concurrent first calls.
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
        // Marked before the call, so re-entry during onPassCodeChanged cannot inject twice.
        this.injected = true;
        ((PassCodeChangeHandler) generatedComponent()).onPassCodeChanged((PassCodeRegistrationFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Only a fragment reattached to a different activity trips this check. For example, a
        // wrapper built for activity A followed by onAttach(B) throws, because the wrapper would
        // still point at A.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // ensureComponentContext and inject are both idempotent, so it is harmless if both
        // onAttach overloads run for one attach.
        ensureComponentContext();
        inject();
    }

    BaseRegistrationFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public Context getContext() {
        // A detached fragment with the fix enabled returns null, as a plain fragment would. In
        // every other case the wrapper is returned, created here if it is still missing.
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
        // The inflater is cloned rather than changed in place, and its context is wrapped so that
        // views inflated through it see this fragment's component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
