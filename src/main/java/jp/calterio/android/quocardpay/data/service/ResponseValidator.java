/*
 * Checks a PI API response for error statuses, token and UUID errors first, then retry and
 * code-creation errors, throwing the first matching SyoriStatusException; withToken runs it in
 * doOnNext on each response.
 */
package jp.calterio.android.quocardpay.data.service;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import jp.calterio.android.quocardpay.data.datastore.response.PiApiResponse;

import kotlin.Unit;

final class ResponseValidator extends Lambda implements Function1 {
  public static final ResponseValidator INSTANCE = new ResponseValidator();

  public final void validate(PiApiResponse res) {
    Intrinsics.checkNotNullParameter(res, "res");
    PiApiErrors.checkTokenStatus(res);
    PiApiErrors.checkCodeStatus(res);

  }

  ResponseValidator() {
    super(1);
  }

  @Override
  public Object invoke(Object arg) {
    this.validate((PiApiResponse) arg);
    return Unit.INSTANCE;
  }
}
