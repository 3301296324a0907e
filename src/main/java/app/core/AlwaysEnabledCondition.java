package app.core;

/**
 * Every Android version the app installs on (its minimum SDK and later) is a supported one.
 */
public final class AlwaysEnabledCondition implements BuildVersionProvider {
    @Override
    public boolean isSupportedOs() {
        return true;
    }
}
