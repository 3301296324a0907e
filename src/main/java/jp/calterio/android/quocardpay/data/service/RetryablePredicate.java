/*
 * Decides which failures withToken retries: those labelled as token or UUID errors, retry errors
 * or code-creation errors. Any other throwable, including one without an ErrorCarrier label, ends
 * the call.
 */
package jp.calterio.android.quocardpay.data.service;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RetryablePredicate extends Lambda implements Function1 {
  public static final RetryablePredicate INSTANCE = new RetryablePredicate();

  public final Boolean isRetryable(Throwable e) {
    Intrinsics.checkNotNullParameter(e, "e");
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
