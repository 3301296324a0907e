/*
 * Returns the Kotlin runtime version string, or null when the Kotlin standard library classes are
 * missing at runtime.
 */
package app.feature;

import kotlin.KotlinVersion;

public abstract class SdkVersions {
    public static String getSdkVersion() {
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
