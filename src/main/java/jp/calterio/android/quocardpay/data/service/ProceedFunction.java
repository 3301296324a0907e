package jp.calterio.android.quocardpay.data.service;

import fb.l_2;

import gb.t_2;

import jc.b0_2;
import jc.d0_2;
import jc.w_2;

/**
 * Sends the prepared request down the chain. The attempt number is ignored, so every try sends the
 * identical request.
 */
final class ProceedFunction extends t_2 implements l_2 {
    final w_2.a_2 chain;
    final b0_2 request;

    ProceedFunction(w_2.a_2 chain, b0_2 request) {
        super(1);
        this.chain = chain;
        this.request = request;
    }

    public final d0_2 proceed(int attempt) {
        return chain.a(request);
    }

    @Override
    public Object invoke(Object obj) {
        return proceed(((Number) obj).intValue());
    }
}
