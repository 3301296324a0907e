/*
 * loadItems builds the settings rows and publishes them on the stream returned by getEventBus.
 */
package jp.calterio.android.quocardpay.presenter.passcode.setting;

import action.ActionFactory;
import app.model.PassCodeSetting;

import java.util.List;

public interface PassCodeSettingDataSource {
    ActionFactory.MessageStream<List<PassCodeSetting>> getEventBus();

    void loadItems(boolean isFingerprintAuthenticationAvailable);
}
