package app.mailreceive.setting;

import androidx.lifecycle.LiveData;

import action.ActionFactory;
import app.error.ErrorInfo;
import app.notify.ResultState;

/**
 * What the mail receive setting screen observes and starts: loading the user's setting from the
 * server (userInfoState, errorEvent) and saving it (saveState, errorEvent2, successEvent).
 */
public interface MailReceiveSettingViewModelType {
    LiveData<ResultState> getUserInfoState();

    LiveData<ResultState> getSaveState();

    ActionFactory.MessageStream<ErrorInfo> getErrorEvent();

    /**
     * Failures of saving only. Loading failures arrive on getErrorEvent.
     */
    ActionFactory.MessageStream<ErrorInfo> getErrorEvent2();

    ActionFactory.ObservableEvent getSuccessEvent();

    /**
     * Returns nothing. The result arrives later through getUserInfoState, or through getErrorEvent
     * on failure.
     */
    void loadUserInfo();
}
