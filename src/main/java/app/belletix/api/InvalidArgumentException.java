/*
 * Extends Throwable rather than Exception, so a catch of Exception does not catch it; the message
 * must be non-null.
 */
package app.belletix.api;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidArgumentException extends Throwable {
    public InvalidArgumentException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
