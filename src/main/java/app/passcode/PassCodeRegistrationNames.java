/*
 * Returns the fully qualified class name of PassCodeRegistrationViewModel as a fixed string.
 */
package app.passcode;

public abstract class PassCodeRegistrationNames {
  public static String getViewModelClassName() {
    return "jp.calterio.android.quocardpay.presenter.passcode.registration.PassCodeRegistrationViewModel";
  }
}
