/*
 * The injection entry point that BaseSettingActivity.inject calls on the component.
 */
package jp.calterio.android.quocardpay.presenter.passcode.setting;

public interface PassCodeSettingActivityInjector {

    void inject(PassCodeSettingActivity activity);
}
