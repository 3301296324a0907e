package jp.calterio.android.quocardpay.data.service;

import fb.l_2;

import g7.o_2;
import g7.s_2;

import gb.t_2;

/**
 * Error step for toApiResult: turns every upstream throwable into an error result.
 */
final class ErrorConverter extends t_2 implements l_2 {
    public static final ErrorConverter INSTANCE = new ErrorConverter();

    ErrorConverter() {
        super(1);
    }

    public final s_2 convert(Throwable t) {
        gb.s_2.f(t, "t");
        // AppException and pa.l_2 skip toFailure and keep their own type. Every other throwable is
        // wrapped or rethrown by toFailure.
        if (!(t instanceof app.auth.AppException) && !(t instanceof pa.l_2)) {
            t = ApiResultMapperKt.toFailure(t);
        }
        return o_2.g(t);
    }

    @Override
    public Object invoke(Object o) {
        return convert((Throwable) o);
    }
}
