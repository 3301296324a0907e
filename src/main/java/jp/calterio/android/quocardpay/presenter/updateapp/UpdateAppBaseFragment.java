package jp.calterio.android.quocardpay.presenter.updateapp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.k0_2;

import dagger.hilt.android.internal.managers.f_2;

import e7.d_2;

import updateappapi.UpdateAppFragmentComponent;

/**
 * Injects the fragment on attach and serves a wrapped context and inflater so injected views see
 * the fragment's component.
 */
public abstract class UpdateAppBaseFragment extends Fragment implements e7.b_2 {
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;
    private volatile f_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Built once from the first attached context; later attaches reuse it.
     */
    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = f_2.b(super.getContext(), this);
            this.disableGetContextFix = z6.a_2.a(super.getContext());
        }

    }

    @Override
    public final Object d() {
        return this.getComponentManager().d();
    }

    public final f_2 getComponentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((UpdateAppFragmentComponent) this.d()).injectUpdateAppFragment((UpdateAppFragment) d_2.a(this));
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean contextMatches;
        // A retained fragment reattached to another activity would keep a wrapper for the old one,
        // so that case fails here.
        if (contextWrapper == null || f_2.e(contextWrapper) == activity) {
            contextMatches = true;
        } else {
            contextMatches = false;
        }

        e7.c_2.c(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context tied to this fragment rather than the bare activity.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless the flag read at first attach says to keep returning
        // the stored wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initContext();
        return this.contextWrapper;
    }

    @Override
    public k0_2.b_2 getDefaultViewModelProviderFactory() {
        return c7.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Package-private so only the generated subclass in this package extends it.
     */
    UpdateAppBaseFragment() {
    }
}
