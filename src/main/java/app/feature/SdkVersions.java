package app.feature;

import ta.j_2;

public abstract class SdkVersions {
    /**
     * Returns null rather than failing when the version holder class is absent at runtime.
     */
    public static String getSdkVersion() {
        try {
            return j_2.j.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
