package contract;

import androidx.lifecycle.MutableLiveData;

import action.ActionFactory;
import app.error.ErrorInfo;
import app.mailupdate.AuthCodeState;
import app.mailupdate.MailSendType;
import app.model.NonRegisteredMailAddress;
import app.navigation.BackButtonHandler;
import app.notify.ResultState;

import kotlin.Pair;

/**
 * What the mail address update screen starts and observes: the step shown (stepState), the
 * request in flight (loadingState), the mail sent (navigateEvent), the resend confirmation
 * (validationEvent), the carrier-domain warning (showDialogEvent), errors, and leaving the screen.
 */
public interface MailUpdateActions extends BackButtonHandler {
    /**
     * This is state, not an event: a newly attached observer gets the current step at once.
     */
    MutableLiveData<AuthCodeState> getStepState();

    /**
     * Also state, so a screen rebuilt during a request still sees the last loading value.
     */
    MutableLiveData<ResultState> getLoadingState();

    /**
     * The address and the way it was sent come as one pair.
     */
    ActionFactory.MessageStream<Pair<NonRegisteredMailAddress, MailSendType>> getNavigateEvent();

    ActionFactory.MessageStream<NonRegisteredMailAddress> getValidationEvent();

    ActionFactory.MessageStream<ErrorInfo> getMailErrorEvent();

    ActionFactory.MessageStream<ErrorInfo> getAuthErrorEvent();

    ActionFactory.ObservableEvent getShowDialogEvent();

    ActionFactory.ObservableEvent getFinishEvent();

    ActionFactory.ObservableEvent getBackEvent();

    ActionFactory.ObservableEvent getBackEventOverride();

    void onBack();

    void resendCode();

    void showAuthCodeStep();

    /**
     * The code is passed as plain text.
     */
    void onAuthCodeReceived(String authCode);

    void requestMailUpdate(boolean useMobileAsSubstitute);
}
