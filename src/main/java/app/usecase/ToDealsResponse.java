/*
 * Shared mapper that wraps the deal list emitted by DealRepository in a GetDealsResponse.
 * GetDealsUseCase uses INSTANCE in its map step, and the list must not be null.
 */
package app.usecase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import app.usecase.GetDealsUseCase.GetDealsResponse;

final class ToDealsResponse extends Lambda implements Function1 {
    public static final ToDealsResponse INSTANCE = new ToDealsResponse();

    ToDealsResponse() {
        super(1);
    }

    public final GetDealsResponse toDealsResponse(List list) {
        Intrinsics.checkNotNullParameter(list, "it");
        return new GetDealsResponse(list);
    }

    @Override
    public Object invoke(Object o) {
        return toDealsResponse((List) o);
    }
}
