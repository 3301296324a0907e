/*
 * Runs as the onRetry callback, so only when a retry will happen, and sets the AtomicBoolean
 * shared with getToken when the failure is a token or UUID error; other retried errors leave it
 * untouched.
 */
package jp.calterio.android.quocardpay.data.service;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

final class TokenFlagSetter extends Lambda implements Function1 {
  final AtomicBoolean tokenFlag;

  public final void setFlagIfRetryable(Throwable e) {
    Intrinsics.checkNotNullParameter(e, "e");
    if (PiApiErrors.isTokenFailure(e)) {
      tokenFlag.set(true);
    }

  }

  TokenFlagSetter(AtomicBoolean tokenFlag) {
    super(1);
    this.tokenFlag = tokenFlag;
  }

  @Override
  public Object invoke(Object arg) {
    this.setFlagIfRetryable((Throwable) arg);
    return Unit.INSTANCE;
  }
}
