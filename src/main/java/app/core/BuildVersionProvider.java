package app.core;

/**
 * Tells whether the device's Android version is one the app supports; screens warn the user when it
 * is not.
 */
public interface BuildVersionProvider {
    boolean isSupportedOs();
}
