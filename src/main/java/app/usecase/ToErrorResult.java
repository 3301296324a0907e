/*
 * Turns any throwable from the quo value lookup into a Single emitting GetQuoValueResult.Error.
 * GetQuoValueUseCase uses it with onErrorResumeNext, so failures become data instead of ending the
 * stream.
 */
package app.usecase;

import app.usecase.GetQuoValueUseCase.GetQuoValueResult;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ToErrorResult extends Lambda implements Function1 {
    public static final ToErrorResult INSTANCE = new ToErrorResult();

    ToErrorResult() {
        super(1);
    }

    public final io.reactivex.SingleSource toErrorResult(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "it");
        return Single.just(new GetQuoValueResult.Error(error));
    }

    @Override
    public Object invoke(Object o) {
        return toErrorResult((Throwable) o);
    }
}
