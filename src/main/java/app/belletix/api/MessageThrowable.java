package app.belletix.api;

/**
 * Carries a log message to the crash reporter, which takes throwables.
 */
public final class MessageThrowable extends Throwable {
    /**
     * The stack trace is filled at construction, so it points to where the message was raised.
     */
    public MessageThrowable(String message) {
        super(message);
    }
}
