/*
 * Supplies dependency injection for FentaLiaActivity. The constructor registers a listener that
 * injects the activity when its context becomes available, the component is built on first
 * request, and view models are created through Hilt's factory.
 */
package jp.calterio.android.quocardpay.presenter.menu.fentalia;

import androidx.lifecycle.ViewModelProvider;

import app.fentalia.FentaLiaActivityListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Hilt base of the push notification setting activity: builds the activity component lazily and
 * injects the activity once, as soon as its context is available.
 */
public abstract class FentaLiaBaseActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile for the double-checked creation in getComponentManager; componentLock guards the
     * slow path so that only one manager is made.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    FentaLiaBaseActivity() {
        // Registered in the constructor so the listener is in place before onCreate dispatches
        // context availability, which means injection completes within super.onCreate.
        addOnContextAvailableListener(context -> injectOnce());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected void injectOnce() {
        // The flag keeps the activity from being bound twice if the listener fires again.
        if (!injected) {
            injected = true;
            ((FentaLiaActivityListener) generatedComponent()).bindActivity((FentaLiaActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
