package jp.calterio.android.quocardpay.presenter.updateapp;

import android.content.Context;

import androidx.lifecycle.k0_2;

import dagger.hilt.android.internal.managers.a_2;

import updateappapi.UpdateAppActivityComponent;

/**
 * Injects the activity exactly once, on the first context-available callback registered in the
 * constructor.
 */
public abstract class UpdateAppBaseActivity extends androidx.appcompat.app.d_2 implements e7.b_2 {
    private volatile a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    // Injects the activity as soon as its context becomes available.
    private void registerInjector() {
        this.A(new c.b_2() {
            @Override
            public void a(Context context) {
                UpdateAppBaseActivity.this.injectOnce();
            }
        });
    }

    @Override
    public final Object d() {
        return this.getComponentManager().d();
    }

    /**
     * Double-checked locking; componentManager is volatile so the second thread sees a fully built
     * manager.
     */
    public final a_2 getComponentManager() {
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

    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    /**
     * The flag is set before injecting, so a repeated callback cannot inject twice.
     */
    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((UpdateAppActivityComponent) this.d()).injectUpdateAppActivity((UpdateAppActivity) e7.d_2.a(this));
        }

    }

    @Override
    public k0_2.b_2 getDefaultViewModelProviderFactory() {
        return c7.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Registers before onCreate so injection happens before any field is used.
     */
    UpdateAppBaseActivity() {
        this.registerInjector();
    }
}
