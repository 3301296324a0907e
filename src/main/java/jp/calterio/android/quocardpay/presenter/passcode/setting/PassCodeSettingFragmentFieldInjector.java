/*
 * Static setter that writes the AppSettings dependency straight into the fragment's
 * appPrefAccessor field.
 */
package jp.calterio.android.quocardpay.presenter.passcode.setting;

import app.settings.AppSettings;

public abstract class PassCodeSettingFragmentFieldInjector {
    public static void injectAppPrefAccessor(PassCodeSettingFragment instance, AppSettings appPrefAccessor) {
        instance.appPrefAccessor = appPrefAccessor;
    }
}
