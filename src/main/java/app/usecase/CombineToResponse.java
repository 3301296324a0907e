package app.usecase;

import app.usecase.GetQuoValueUseCase.GetQuoValueResponse;
import app.usecase.GetQuoValueUseCase.GetQuoValueResult;
import app.usecase.GetQuoValueUseCase.RegistrationState;

import fb.p_2;

import gb.s_2;
import gb.t_2;

/**
 * Combines the lookup result and registration state into one response; both inputs must be
 * non-null.
 */
final class CombineToResponse extends t_2 implements p_2 {
    public static final CombineToResponse INSTANCE = new CombineToResponse();

    CombineToResponse() {
        super(2);
    }

    public final GetQuoValueResponse create(GetQuoValueResult getQuoValueResult, RegistrationState registrationState) {
        s_2.f(getQuoValueResult, "q");
        s_2.f(registrationState, "r");
        return new GetQuoValueResponse(getQuoValueResult, registrationState);
    }

    @Override
    public Object i(Object o, Object o1) {
        return create((GetQuoValueResult) o, (RegistrationState) o1);
    }
}
