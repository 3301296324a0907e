package app.core;

import android.os.Build;

/**
 * Tells whether a feature that depends on the build version is on.
 */
public interface BuildVersionProvider {
    /**
     * The oldest Android version the app supports; it still installs on older ones (down to its
     * minSdk), where the launch screen warns that it may not work properly.
     */
    int OLDEST_SUPPORTED_SDK = Build.VERSION_CODES.P;

    boolean isEnabled();

    default boolean isSupportedOs() {
        return Build.VERSION.SDK_INT >= OLDEST_SUPPORTED_SDK;
    }
}
