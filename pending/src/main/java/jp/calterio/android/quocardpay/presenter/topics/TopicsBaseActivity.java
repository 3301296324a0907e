package jp.calterio.android.quocardpay.presenter.topics;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import topicsapi.TopicsActivityComponent;

/**
 * Injects the activity exactly once, on the first context-available callback registered in the
 * constructor.
 */
public abstract class TopicsBaseActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    // Injects the activity as soon as its context becomes available.
    private void registerInjector() {
        this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                TopicsBaseActivity.this.injectOnce();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking; componentManager is volatile so the second thread sees a fully built
     * manager.
     */
    public final ActivityComponentManager getComponentManager() {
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

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The flag is set before injecting, so a repeated callback cannot inject twice.
     */
    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((TopicsActivityComponent) this.generatedComponent()).injectTopicsActivity((TopicsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }

    }

    /**
     * Registers before onCreate so injection happens before any field is used.
     */
    TopicsBaseActivity() {
        this.registerInjector();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
