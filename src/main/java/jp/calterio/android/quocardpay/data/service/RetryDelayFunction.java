/*
 * Computes the wait before a retry: RetryError failures back off by delayFor of the zero-based
 * attempt, and every other retried error gets 0 milliseconds, so it is retried without waiting.
 */
package jp.calterio.android.quocardpay.data.service;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RetryDelayFunction extends Lambda implements Function2 {
  public static final RetryDelayFunction INSTANCE = new RetryDelayFunction();

  public final Long retryDelay(Throwable e, int i) {
    Intrinsics.checkNotNullParameter(e, "e");
    return PiApiErrors.isRetryError(e) ? PiApiErrors.delayFor(i) : 0L;
  }

  RetryDelayFunction() {
    super(2);
  }

  @Override
  public Object invoke(Object failure, Object attempt) {
    return this.retryDelay((Throwable) failure, ((Number) attempt).intValue());
  }
}
