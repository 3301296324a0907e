package jp.calterio.android.quocardpay.data.service;

import fb.l_2;

import gb.s_2;
import gb.t_2;

final class RetryablePredicate extends t_2 implements l_2 {
  public static final RetryablePredicate INSTANCE = new RetryablePredicate();

  public final Boolean isRetryable(Throwable e) {
    s_2.f(e, "e");
    // Token failures and retry or code creation errors may be retried; any other error ends the
    // stream at once.
    return PiApiErrors.isTokenFailure(e) || PiApiErrors.isCodeRetryable(e);
  }

  RetryablePredicate() {
    super(1);
  }

  @Override
  public Object invoke(Object arg) {
    return this.isRetryable((Throwable) arg);
  }
}
