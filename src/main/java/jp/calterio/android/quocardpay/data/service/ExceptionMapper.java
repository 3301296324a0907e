/*
 * Error handler for toSimpleApiResult. Every upstream throwable is converted by toAppError into an
 * ApiException and re-emitted as a failed Single, never thrown, so this path has none of
 * toFailure's rethrow cases.
 */
package jp.calterio.android.quocardpay.data.service;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.internal.Lambda;

final class ExceptionMapper extends Lambda implements Function1 {
    public static final ExceptionMapper INSTANCE = new ExceptionMapper();

    ExceptionMapper() {
        super(1);
    }

    public final SingleSource toErrorSingle(Throwable t) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t, "t");
        return Single.error(ApiResultMapperKt.toAppError(t));
    }

    @Override
    public Object invoke(Object o) {
        return toErrorSingle((Throwable) o);
    }
}
