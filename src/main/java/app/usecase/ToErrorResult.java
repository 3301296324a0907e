package app.usecase;

import app.usecase.GetQuoValueUseCase.GetQuoValueResult;

import fb.l_2;

import g7.o_2;

import gb.s_2;
import gb.t_2;

final class ToErrorResult extends t_2 implements l_2 {
    public static final ToErrorResult INSTANCE = new ToErrorResult();

    ToErrorResult() {
        super(1);
    }

    /**
     * Wraps any failure as an Error result inside a succeeding single, so the zip still completes.
     */
    public final g7.s_2 toErrorResult(Throwable error) {
        s_2.f(error, "it");
        return o_2.k(new GetQuoValueResult.Error(error));
    }

    @Override
    public Object invoke(Object o) {
        return toErrorResult((Throwable) o);
    }
}
