package createuser;

import androidx.lifecycle.MutableLiveData;

import action.ActionFactory;
import app.error.ErrorInfo;
import app.model.NonRegisteredMailAddress;
import app.model.QuoValueCode;
import app.navigation.BackButtonHandler;
import app.notify.ResultState;
import kotlin.Pair;

/**
 * What the registration screen (CreateUserFragment and its step layouts) asks of its view model:
 * the step shown, the loading state, the events it follows and the actions of its buttons.
 */
public interface BaseFragment extends BackButtonHandler {
    /**
     * This is state, not an event: a newly attached observer gets the current step at once.
     */
    MutableLiveData<CreateUserStep> getStepState();

    /**
     * Also state, so a screen rebuilt during a request still sees the last loading value.
     */
    MutableLiveData<ResultState> getLoadingState();

    /** The privacy policy link. */
    ActionFactory.ObservableEvent getProgressEvent();

    /** The terms of use link. */
    ActionFactory.ObservableEvent getResendEvent();

    /** The "mail not received" page. */
    ActionFactory.ObservableEvent getCodeNavigation();

    /** A carrier mail address: the user confirms before it is used. */
    ActionFactory.ObservableEvent getNextNavigation();

    /** The address a code is to be sent to again, for the user to confirm. */
    ActionFactory.MessageStream<NonRegisteredMailAddress> getTutorialEvent();

    /** A code was sent: the address and whether it was the first send or a resend. */
    ActionFactory.MessageStream<Pair<NonRegisteredMailAddress, NavigationMode>> getMailNavigation();

    /** Registration is done; carries the value code whose charge waits for it, if any. */
    ActionFactory.MessageStream<QuoValueCode> getRetryEvent();

    /** Leave registration. */
    ActionFactory.ObservableEvent getNextEvent();

    /**
     * Kept apart from getMailErrorEvent, so the two kinds of error are observed separately.
     */
    ActionFactory.MessageStream<ErrorInfo> getErrorEvent();

    ActionFactory.MessageStream<ErrorInfo> getMailErrorEvent();

    void showAuthCodeStep();

    /** An auth code that came with a mail link. */
    void onAuthCodeEntered(String code);

    /** force: the user confirmed a carrier address. */
    void submitMail(boolean force);

    /**
     * Returns nothing; the outcome comes back through the events above.
     */
    void resendAuthCode();
}
