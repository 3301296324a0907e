/*
 * The injection entry point that BaseSettingFragment.inject calls on the component.
 */
package jp.calterio.android.quocardpay.presenter.passcode.setting;

public interface PassCodeSettingFragmentInjector {

    void inject(PassCodeSettingFragment fragment);
}
