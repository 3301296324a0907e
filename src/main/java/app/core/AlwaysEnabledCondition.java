/*
 * Implements BuildVersionProvider with isEnabled hard-wired to return true on every call.
 */
package app.core;

public final class AlwaysEnabledCondition implements BuildVersionProvider {
    @Override
    public boolean isEnabled() {
        return true;
    }
}
