package app.core;

/**
 * Tells whether a feature that depends on the build version is on.
 */
public interface BuildVersionProvider {
    boolean isEnabled();
}
