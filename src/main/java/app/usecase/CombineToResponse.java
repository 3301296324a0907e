/*
 * Pairs a quo value lookup result with the user's registration state in one GetQuoValueResponse.
 * GetQuoValueUseCase.fetchQuoValue uses the shared INSTANCE as its zipWith combiner, and neither
 * input may be null.
 */
package app.usecase;

import app.usecase.GetQuoValueUseCase.GetQuoValueResponse;
import app.usecase.GetQuoValueUseCase.GetQuoValueResult;
import app.usecase.GetQuoValueUseCase.RegistrationState;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CombineToResponse extends Lambda implements Function2 {
    public static final CombineToResponse INSTANCE = new CombineToResponse();

    CombineToResponse() {
        super(2);
    }

    public final GetQuoValueResponse create(GetQuoValueResult getQuoValueResult, RegistrationState registrationState) {
        Intrinsics.checkNotNullParameter(getQuoValueResult, "q");
        Intrinsics.checkNotNullParameter(registrationState, "r");
        return new GetQuoValueResponse(getQuoValueResult, registrationState);
    }

    /**
     * The argument order matches zipWith: the lookup result comes first and the registration state
     * second, so swapping them would fail the casts.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        return create((GetQuoValueResult) o, (RegistrationState) o1);
    }
}
