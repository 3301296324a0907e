package jp.calterio.android.quocardpay.presenter.menu.mailupdate;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.k0_2;

import contract.FragmentComponent;

import dagger.hilt.android.internal.managers.f_2;

import e7.d_2;

/**
 * Base fragment that wraps its context for Hilt and injects once on attach.
 */
public abstract class HiltBaseFragment extends Fragment implements e7.b_2 {
    private ContextWrapper contextWrapper;
    private boolean hasBaseContext;
    private volatile f_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initContext() {
        if (contextWrapper == null) {
            // The wrapper is built once from the first attached context and reused after.
            contextWrapper = f_2.b(super.getContext(), this);
            hasBaseContext = z6.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    public final f_2 getComponentManager() {
        if (componentManager == null) {
            Object obj;
            obj = componentLock;
            synchronized (obj) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((FragmentComponent) d()).inject((MailUpdateFragment) d_2.a(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails if a retained fragment is reattached to a different activity, since the wrapper
        // still holds the old one.
        e7.c_2.c(contextWrapper == null || f_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    HiltBaseFragment() {
    }

    @Override
    public Context getContext() {
        // Before attach there is no context to wrap, so null is returned instead of building a
        // wrapper.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public k0_2.b_2 getDefaultViewModelProviderFactory() {
        return c7.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with the wrapped context so inflated views see the Hilt context.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }
}
