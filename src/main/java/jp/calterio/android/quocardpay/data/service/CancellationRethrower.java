/*
 * Serves as the errorCheck for RetryInterceptor. It throws back the errors that must end the retry
 * loop and returns normally for all others, which AttemptFunction then records as a retryable
 * Failure.
 */
package jp.calterio.android.quocardpay.data.service;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.InterruptedIOException;

import kotlin.text.StringsKt;

import kotlin.Unit;

final class CancellationRethrower extends Lambda implements Function1 {
    public static final CancellationRethrower INSTANCE = new CancellationRethrower();

    CancellationRethrower() {
        super(1);
    }

    public final void rethrowIfCancelled(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");

        // Case-insensitive match, so "canceled" also stops the loop. A null message never matches.
        if (StringsKt.equals("Canceled", e.getMessage(), true)) {
            throw sneakyThrow(e);
        }
        RetryInterceptor.Companion companion = RetryInterceptor.Companion;
        // Matched against the shared instances that RetryInterceptor.Companion creates once.
        if (Intrinsics.areEqual(e, companion.getNetworkUnavailableError())) {
            throw sneakyThrow(e);
        }
        if (Intrinsics.areEqual(e, companion.getAirplaneModeError())) {
            throw sneakyThrow(e);
        }
        if (e instanceof InterruptedException) {
            throw sneakyThrow(e);
        }
        // InterruptedIOException includes java.net.SocketTimeoutException, so socket timeouts are
        // not retried either.
        if (e instanceof InterruptedIOException) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Object invoke(Object o) {
        rethrowIfCancelled((Throwable) o);
        return Unit.INSTANCE;
    }

    // 検査例外を宣言せずに投げ直す
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
