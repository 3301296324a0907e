package app.belletix.api;

import gb.s_2;

/**
 * A Throwable rather than an Exception, so catch (Exception e) will not catch it.
 */
public final class InvalidArgumentException extends Throwable {
    public InvalidArgumentException(String message) {
        super(message);
        s_2.f(message, "message");
    }
}
