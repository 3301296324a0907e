package viewmodel;

import androidx.lifecycle.ViewModel;

import action.ActionFactory;

/**
 * What a pass code screen hears from its view model: the unlock screen listens to the unlock events, the
 * confirm screen to onSuccess and onFailure. Each event is delivered once.
 */
public abstract class PassCodeViewModel extends ViewModel {
    /**
     * Each event is built once, with the view model. The view model outlives configuration
     * changes, so a screen that observes again gets these same event objects.
     */
    private final ActionFactory.ObservableEvent unlockSuccessEvent = ActionFactory.createObservableEvent();
    /** Carries the number of failures so far. */
    private final ActionFactory.MessageStream<Integer> retryEvent = ActionFactory.createMessageStream();
    private final ActionFactory.ObservableEvent lockoutEvent = ActionFactory.createObservableEvent();
    private final ActionFactory.ObservableEvent backEvent = ActionFactory.createObservableEvent();
    private final ActionFactory.ObservableEvent unregisteredFingerprintEvent = ActionFactory.createObservableEvent();
    /** The failure count and the lockout end are to be cleared. */
    private final ActionFactory.ObservableEvent resetAttemptsEvent = ActionFactory.createObservableEvent();
    /** The fingerprint key is to be wired to the biometric prompt. */
    private final ActionFactory.ObservableEvent fingerprintEvent = ActionFactory.createObservableEvent();
    /** Carries the pass code entered twice alike. */
    private final ActionFactory.MessageStream<String> onSuccess = ActionFactory.createMessageStream();
    private final ActionFactory.ObservableEvent onFailure = ActionFactory.createObservableEvent();

    /**
     * The getters are final, so a subclass cannot hand out other instances. It only chooses when
     * to fire these.
     */
    public final ActionFactory.ObservableEvent getUnlockSuccessEvent() {
        return unlockSuccessEvent;
    }

    public final ActionFactory.MessageStream<Integer> getRetryEvent() {
        return retryEvent;
    }

    public final ActionFactory.ObservableEvent getLockoutEvent() {
        return lockoutEvent;
    }

    public final ActionFactory.ObservableEvent getBackEvent() {
        return backEvent;
    }

    public final ActionFactory.ObservableEvent getUnregisteredFingerprintEvent() {
        return unregisteredFingerprintEvent;
    }

    public final ActionFactory.ObservableEvent getResetAttemptsEvent() {
        return resetAttemptsEvent;
    }

    public final ActionFactory.ObservableEvent getFingerprintEvent() {
        return fingerprintEvent;
    }

    public final ActionFactory.MessageStream<String> getOnSuccess() {
        return onSuccess;
    }

    public final ActionFactory.ObservableEvent getOnFailure() {
        return onFailure;
    }

    /** Called once the screen observes the events. */
    public void start() {
    }

    /** The device has no fingerprint: the pass code is entered instead. */
    public void fallbackToPassCodeInput() {
    }

    /** The pass code entered on the screen before, which this one must match. */
    public void setPassCode(String passCode) {
    }
}
