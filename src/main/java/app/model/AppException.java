package app.model;

import app.error.ErrorCarrier;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AppException extends Throwable implements ErrorCarrier {
    // Bits of the mask select the default (null) for the matching argument.
    public AppException(String message, Throwable cause, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : cause);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }
}
