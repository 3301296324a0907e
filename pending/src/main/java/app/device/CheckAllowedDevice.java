package app.device;

import android.os.Build;

import java.io.File;

/**
 * The launch check on the device itself: a rooted device (a build signed with test keys, or a su
 * binary in one of its usual places) is not allowed to use the wallet.
 */
public final class CheckAllowedDevice {
    private static final String[] SU_PATHS = {
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su",
    };

    public boolean isAllowed() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return false;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return false;
            }
        }
        return true;
    }
}
