/*
 * Abstract base for API errors, extending Throwable directly and carrying ErrorCarrier; the extra
 * constructor nulls the message when mask bit 1 is set and the cause when bit 2 is set.
 */
package app.auth;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.error.ErrorCarrier;

/**
 * API例外。
 */
public abstract class ApiException extends Throwable implements ErrorCarrier {
    public ApiException(String str, Throwable th) {
        super(str, th);
    }

    public /* synthetic */ ApiException(String str, Throwable th, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : th);
    }
}
