/*
 * Supplies dependency injection for PassCodeUnlockActivity. The constructor registers a listener
 * that injects the activity once its context is available, the component manager is created lazily
 * under componentLock, and Hilt's view model factory wraps the default one.
 */
package jp.calterio.android.quocardpay.presenter.passcode.unlock;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link PassCodeUnlockActivity}: holds its component and injects it once a context is available.
 */
public abstract class BaseUnlockActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    private final Object componentLock;
    /**
     * Volatile so that a thread that skips the lock in getComponentManager sees the finished
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private boolean injected;

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Runs when onCreate dispatches context availability, so injection finishes inside
                // super.onCreate.
                BaseUnlockActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Called at most once, from inside the synchronized block.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (this.injected) {
            return;
        }
        // Set first so a repeated context callback cannot inject the same activity twice.
        this.injected = true;
        ((PassCodeUnlockActivityInjector) generatedComponent()).inject((PassCodeUnlockActivity) UnsafeCasts.unsafeCast(this));
    }

    BaseUnlockActivity() {
        this.componentLock = new Object();
        this.injected = false;
        registerInjectionListener();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets view models of this activity receive injected constructor arguments.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
