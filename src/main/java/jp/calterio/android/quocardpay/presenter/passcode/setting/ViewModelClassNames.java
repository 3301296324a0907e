/*
 * Returns the fully qualified name of PassCodeSettingViewModel as a fixed string.
 */
package jp.calterio.android.quocardpay.presenter.passcode.setting;

public abstract class ViewModelClassNames {
    public static String getViewModelClassName() {
        return "jp.calterio.android.quocardpay.presenter.passcode.setting.PassCodeSettingViewModel";
    }
}
