package jp.calterio.android.quocardpay.data.service;

import fb.l_2;

import gb.s_2;
import gb.t_2;

import jp.calterio.android.quocardpay.data.datastore.response.PiApiResponse;

import ta.f0_2;

final class ResponseValidator extends t_2 implements l_2 {
  public static final ResponseValidator INSTANCE = new ResponseValidator();

  /**
   * Token checks run first, so a reply that matches both kinds reports the token error.
   */
  public final void validate(PiApiResponse res) {
    s_2.f(res, "res");
    PiApiErrors.checkTokenStatus(res);
    PiApiErrors.checkCodeStatus(res);

  }

  ResponseValidator() {
    super(1);
  }

  @Override
  public Object invoke(Object arg) {
    // The argument must be a PiApiResponse, otherwise the cast fails with ClassCastException.
    this.validate((PiApiResponse) arg);
    return f0_2.a;
  }
}
