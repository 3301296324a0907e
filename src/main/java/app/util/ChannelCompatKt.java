package app.util;

/**
 * Called before creating a notification channel.
 */
public abstract class ChannelCompatKt {
    // Intentionally does nothing.
    public static void ensureChannelSupport() {}
}
