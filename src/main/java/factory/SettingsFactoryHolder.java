package factory;

import android.content.Context;

import provider.AppSettingsAccessor;

import app.entrypoint.EntryPointAccessor;
import app.settings.AppSettings;

/**
 * Gives code without injection (the error handler's actions) the application's one AppSettings, through the
 * application component's entry point.
 */
public final class SettingsFactoryHolder {
    /**
     * One shared holder; it keeps no state.
     */
    public static final SettingsFactoryHolder FACTORY = new SettingsFactoryHolder();

    private SettingsFactoryHolder() {
    }

    public final AppSettings get(Context context) {
        // Nothing is cached here; each call asks the entry point again.
        return ((AppSettingsAccessor) EntryPointAccessor.getEntryPoint(context, AppSettingsAccessor.class)).getAppSettings();
    }
}
