package app.device;

import android.os.Build;

import java.io.File;

/**
 * A device is allowed unless it is rooted: a build signed with test keys, or an su binary on the usual paths.
 */
public final class CheckAllowedDevice {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/su/bin/su"};

    public final boolean isAllowed() {
        String tags = Build.TAGS;
        // Build.TAGS may be null, hence the check. A test-keys match refuses the device before any
        // su path is probed.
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
