/*
 * Callback contract receiving the PassCodeRegistrationFragment through onPassCodeChanged.
 */
package app.passcode;

import jp.calterio.android.quocardpay.presenter.passcode.registration.PassCodeRegistrationFragment;

public interface PassCodeChangeHandler {
  void onPassCodeChanged(PassCodeRegistrationFragment fragment);
}
