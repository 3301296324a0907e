package jp.calterio.android.quocardpay.data.service;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.internal.Lambda;

/**
 * Error step for toApiResult: turns every upstream throwable into an error result.
 */
final class ErrorConverter extends Lambda implements Function1 {
    public static final ErrorConverter INSTANCE = new ErrorConverter();

    ErrorConverter() {
        super(1);
    }

    public final SingleSource convert(Throwable t) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t, "t");
        // AppException and app.auth.ApiException skip toFailure and keep their own type. Every other throwable is
        // wrapped or rethrown by toFailure.
        if (!(t instanceof app.model.AppException) && !(t instanceof app.auth.ApiException)) {
            t = ApiResultMapperKt.toFailure(t);
        }
        return Single.error(t);
    }

    @Override
    public Object invoke(Object o) {
        return convert((Throwable) o);
    }
}
