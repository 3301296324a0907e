package jp.calterio.android.quocardpay.data.service;

import fb.p_2;

import gb.s_2;
import gb.t_2;

final class RetryDelayFunction extends t_2 implements p_2 {
  public static final RetryDelayFunction INSTANCE = new RetryDelayFunction();

  public final Long retryDelay(Throwable e, int i) {
    s_2.f(e, "e");
    // Only the 012 retry error waits with backoff; other retryable errors retry with no delay.
    return PiApiErrors.isRetryError(e) ? PiApiErrors.delayFor(i) : 0L;
  }

  RetryDelayFunction() {
    super(2);
  }

  @Override
  public Object i(Object failure, Object attempt) {
    return this.retryDelay((Throwable) failure, ((Number) attempt).intValue());
  }
}
