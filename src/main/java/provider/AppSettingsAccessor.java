package provider;

import android.app.Application;

import app.entrypoint.EntryPointAccessor;
import app.settings.AppSettings;

/**
 * Entry point of the application component for code that is not injected (the logout dialog):
 * hands out the app's settings.
 */
public interface AppSettingsAccessor {
    AppSettings getAppSettings();

    Companion Companion = new Companion();

    final class Companion {
        private Companion() {
        }

        public final AppSettings retrieveAppSettings(Application application) {
            // Looks this entry point up on the application's component, so a caller needs only the
            // Application and no injection.
            return ((AppSettingsAccessor) EntryPointAccessor.getEntryPoint(application, AppSettingsAccessor.class)).getAppSettings();
        }
    }
}
