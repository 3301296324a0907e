/*
 * Pairs a failure with its zero-based attempt number as a Kotlin Pair; zipAttempts applies it so
 * retryWithBackoff can read both the error and the count.
 */
package jp.calterio.android.quocardpay.data.service;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Pair;
import kotlin.TuplesKt;

final class AttemptPairer extends Lambda implements Function2 {
  public static final AttemptPairer INSTANCE = new AttemptPairer();

  public final Pair pairAttempt(Object t, int i) {
    return TuplesKt.to(t, i);
  }

  AttemptPairer() {
    super(2);
  }

  @Override
  public Object invoke(Object item, Object attempt) {
    return this.pairAttempt(item, ((Number) attempt).intValue());
  }
}
