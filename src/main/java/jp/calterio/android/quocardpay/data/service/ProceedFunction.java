/*
 * Wraps one OkHttp chain.proceed call so RetryInterceptor can repeat it. The same chain and
 * header-built request are reused on every attempt.
 */
package jp.calterio.android.quocardpay.data.service;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

final class ProceedFunction extends Lambda implements Function1 {
    final Interceptor.Chain chain;
    final Request request;

    ProceedFunction(Interceptor.Chain chain, Request request) {
        super(1);
        this.chain = chain;
        this.request = request;
    }

    /**
     * The attempt number only fills the Function1 shape and is not read, so every attempt sends
     * the identical request.
     */
    public final Response proceed(int attempt) {
        try {
            return chain.proceed(request);
        } catch (java.io.IOException e) {
            // The IOException goes on unchanged, for the retry to look at.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public Object invoke(Object obj) {
        return proceed(((Number) obj).intValue());
    }
}
