/*
 * Supplies Hilt dependency injection for the passcode setting activity. A context-available
 * listener registered in the constructor calls inject. inject runs once and passes this activity
 * to PassCodeSettingActivityInjector.inject on the component from a lazily created
 * ActivityComponentManager. The default ViewModel factory is wrapped, so the activity's ViewModels
 * can be built by Hilt.
 */
package jp.calterio.android.quocardpay.presenter.passcode.setting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseSettingActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    private final Object componentLock;
    /**
     * Volatile so that a manager created inside the lock is fully visible to the unlocked read.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Makes inject idempotent; only the first call reaches the component.
     */
    private boolean injected;

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseSettingActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked: after the first creation the lock is never taken again, and the inner
        // check stops a second manager from being built.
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
     * Called at most once per activity, from getComponentManager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (this.injected) {
            return;
        }
        // Set before the component call, so a nested inject returns at once.
        this.injected = true;
        ((PassCodeSettingActivityInjector) generatedComponent()).inject((PassCodeSettingActivity) UnsafeCasts.unsafeCast(this));
    }

    BaseSettingActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Injection therefore waits until the activity's context is available rather than
        // happening at construction.
        registerInjectionListener();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the superclass factory for ViewModels that Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
