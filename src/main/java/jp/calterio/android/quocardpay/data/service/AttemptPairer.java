package jp.calterio.android.quocardpay.data.service;

import fb.p_2;

import gb.t_2;

import ta.r_2;
import ta.x_2;

final class AttemptPairer extends t_2 implements p_2 {
  public static final AttemptPairer INSTANCE = new AttemptPairer();

  /**
   * Pairs the failure with its zero-based attempt index for the retry decision.
   */
  public final r_2 pairAttempt(Object t, int i) {
    return x_2.a(t, i);
  }

  AttemptPairer() {
    super(2);
  }

  @Override
  public Object i(Object item, Object attempt) {
    return this.pairAttempt(item, ((Number) attempt).intValue());
  }
}
