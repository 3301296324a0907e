package jp.calterio.android.quocardpay.presenter.passcode.setting;

import app.event.ActionFactory;

public interface PassCodeSettingDataSource {
    ActionFactory.MessageStream getEventBus();

    /**
     * The result arrives on the event bus, not as a return value.
     */
    void loadItems(boolean isFingerprintAuthenticationAvailable);
}
