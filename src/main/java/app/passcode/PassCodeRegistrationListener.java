/*
 * Single-method callback that receives a PassCodeRegistrationActivity through onRegistered.
 */
package app.passcode;

import jp.calterio.android.quocardpay.presenter.passcode.registration.PassCodeRegistrationActivity;

public interface PassCodeRegistrationListener {
  void onRegistered(PassCodeRegistrationActivity activity);
}
