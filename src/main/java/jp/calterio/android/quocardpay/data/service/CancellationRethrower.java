package jp.calterio.android.quocardpay.data.service;

import fb.l_2;

import gb.s_2;
import gb.t_2;

import java.io.InterruptedIOException;

import ob.h_2;

import ta.f0_2;

final class CancellationRethrower extends t_2 implements l_2 {
    public static final CancellationRethrower INSTANCE = new CancellationRethrower();

    CancellationRethrower() {
        super(1);
    }

    /**
     * Throws the error back if it counts as a cancellation, so that no retry happens. Returning
     * normally lets the retry loop continue.
     */
    public final void rethrowIfCancelled(Throwable e) {
        s_2.f(e, "e");

        // Case-insensitive match against the whole message, for example "canceled" matches but
        // "Request canceled" does not.
        if (h_2.t("Canceled", e.getMessage(), true)) {
            throw sneakyThrow(e);
        }
        RetryInterceptor.Companion companion = RetryInterceptor.Companion;
        // These match only the shared lazy instances from RetryInterceptor. A newly built error
        // with the same text is retried.
        if (s_2.a(e, companion.getNetworkUnavailableError())) {
            throw sneakyThrow(e);
        }
        if (s_2.a(e, companion.getAirplaneModeError())) {
            throw sneakyThrow(e);
        }
        if (e instanceof InterruptedException) {
            throw sneakyThrow(e);
        }
        if (e instanceof InterruptedIOException) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Object invoke(Object o) {
        rethrowIfCancelled((Throwable) o);
        return f0_2.a;
    }

    // 検査例外を宣言せずに投げ直す
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
