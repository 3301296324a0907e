package jp.calterio.android.quocardpay.presenter.menu.mailupdate;

import android.content.Context;

import androidx.lifecycle.k0_2;

import contract.ActivityComponent;

public abstract class HiltBaseActivity extends androidx.appcompat.app.d_2 implements e7.b_2 {
    /**
     * Created lazily under componentLock with double-checked locking; volatile makes the published
     * instance visible to other threads.
     */
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void registerInjectCallback() {
        // Injection runs through a context-available callback registered in the constructor,
        // before onCreate uses injected fields.
        A(new c.b_2() {
            @Override
            public void a(Context context) {
                HiltBaseActivity.this.injectIfNeeded();
            }
        });
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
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

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    protected void injectIfNeeded() {
        // The flag keeps injection to once even if the callback fires again.
        if (!injected) {
            injected = true;
            ((ActivityComponent) d()).inject((MailUpdateActivity) e7.d_2.a(this));
        }
    }

    HiltBaseActivity() {
        registerInjectCallback();
    }

    @Override
    public k0_2.b_2 getDefaultViewModelProviderFactory() {
        return c7.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
