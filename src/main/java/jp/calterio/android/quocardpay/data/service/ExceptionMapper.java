package jp.calterio.android.quocardpay.data.service;

import fb.l_2;

import g7.o_2;
import g7.s_2;

import gb.t_2;

/**
 * Error step for toSimpleApiResult. Every upstream throwable becomes a LabelException error, with
 * no rethrow cases.
 */
final class ExceptionMapper extends t_2 implements l_2 {
    public static final ExceptionMapper INSTANCE = new ExceptionMapper();

    ExceptionMapper() {
        super(1);
    }

    public final s_2 toErrorSingle(Throwable t) {
        gb.s_2.f(t, "t");
        return o_2.g(ApiResultMapperKt.toAppError(t));
    }

    @Override
    public Object invoke(Object o) {
        return toErrorSingle((Throwable) o);
    }
}
