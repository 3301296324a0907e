package jp.calterio.android.quocardpay.presenter.menu.mailupdate;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import contract.ActivityComponent;

public abstract class HiltBaseActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Created lazily under componentLock with double-checked locking; volatile makes the published
     * instance visible to other threads.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void registerInjectCallback() {
        // Injection runs through a context-available callback registered in the constructor,
        // before onCreate uses injected fields.
        A(new androidx.activity.contextaware.OnContextAvailableListener() {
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

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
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

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void injectIfNeeded() {
        // The flag keeps injection to once even if the callback fires again.
        if (!injected) {
            injected = true;
            ((ActivityComponent) d()).inject((MailUpdateActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    HiltBaseActivity() {
        registerInjectCallback();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
    }
}
