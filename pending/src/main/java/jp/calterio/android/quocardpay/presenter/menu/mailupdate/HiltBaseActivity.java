package jp.calterio.android.quocardpay.presenter.menu.mailupdate;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import contract.ActivityComponent;

public abstract class HiltBaseActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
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
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltBaseActivity.this.injectIfNeeded();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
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
            ((ActivityComponent) generatedComponent()).inject((MailUpdateActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    HiltBaseActivity() {
        registerInjectCallback();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
