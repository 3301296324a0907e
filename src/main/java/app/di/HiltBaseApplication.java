/*
 * Base application that builds the app-wide component on first request, with itself as the
 * application context, and injects itself into that component once.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import jp.calterio.android.quocardpay.BelletixPayApplication;

abstract public class HiltBaseApplication extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> {
        return DaggerAppComponent.builder().applicationContextModule(new ApplicationContextModule(HiltBaseApplication.this)).build();
    });

    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    protected void inject() {
        // The flag is set before injecting, so later calls do nothing even if injection failed;
        // the casts need the component to implement BelletixPayInjector and this object to be a
        // BelletixPayApplication.
        if (!injected) {
            injected = true;
            ((BelletixPayInjector)generatedComponent()).inject((BelletixPayApplication) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Because injection comes before super.onCreate, a subclass that calls super.onCreate
        // first has its fields injected once that call returns.
        inject();
        super.onCreate();
    }

}
