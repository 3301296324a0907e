/*
 * Context shortcuts for layout inflation, the notification service, installer lookup and opening
 * URLs in a browser.
 */
package app.util;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;

import app.belletix.ui.BrowserLauncher;

public abstract class ContextExtKt {
    public static final LayoutInflater layoutInflater(Context context) {
        return LayoutInflater.from(context);
    }

    public static final NotificationManager getNotificationManager(Context context) {
        // ContextCompat returns null when the service is not available.
        return ContextCompat.getSystemService(context, NotificationManager.class);
    }

    @SuppressWarnings("deprecation")
    public static final String getInstallerPackage(Context context) {
        try {
            // API 30 and above use getInstallSourceInfo, while older releases use the deprecated
            // getInstallerPackageName; either can yield null when no installer is recorded.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return context.getPackageManager()
                        .getInstallSourceInfo(context.getPackageName())
                        .getInstallingPackageName();
            } else {
                return context.getPackageManager().getInstallerPackageName(context.getPackageName());
            }
        } catch (Throwable thrown) {
            // A NameNotFoundException from the package manager is rethrown unwrapped, although the
            // method does not declare it.
            throw sneakyThrow(thrown);
        }
    }

    public static final void openUrl(Context context, String url) {
        // Delegates entirely to BrowserLauncher.
        BrowserLauncher.openUrl(context, url);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets the original checked exception escape without being declared or
        // wrapped.
        throw (T) thrown;
    }
}
