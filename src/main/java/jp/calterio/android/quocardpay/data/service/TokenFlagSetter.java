package jp.calterio.android.quocardpay.data.service;

import fb.l_2;

import gb.s_2;
import gb.t_2;

import java.util.concurrent.atomic.AtomicBoolean;

import ta.f0_2;

final class TokenFlagSetter extends t_2 implements l_2 {
  final AtomicBoolean tokenFlag;

  public final void setFlagIfRetryable(Throwable e) {
    s_2.f(e, "e");
    // Only token failures set the flag; retry and code errors leave it unchanged.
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
    return f0_2.a;
  }
}
