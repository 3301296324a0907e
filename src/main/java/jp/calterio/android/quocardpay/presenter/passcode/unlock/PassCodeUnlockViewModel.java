package jp.calterio.android.quocardpay.presenter.passcode.unlock;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.core.DateProvider;
import app.settings.AppSettings;
import viewmodel.PassCodeViewModel;

/**
 * Checks the pass code typed on the unlock screen against the stored one. Each wrong code counts as a
 * failure; after MAX_FAILURES the input is locked for LOCKOUT_MINUTES, also across restarts, since the count
 * and the lockout end are kept in the settings.
 */
public final class PassCodeUnlockViewModel extends PassCodeViewModel {
    static final int PASS_CODE_LENGTH = 6;
    static final int MAX_FAILURES = 5;
    static final int LOCKOUT_MINUTES = 30;
    /**
     * 30 minutes of lockout is 30 × 60,000 = 1,800,000 ms.
     */
    private static final long MINUTE_MILLIS = 60_000L;

    private final AppSettings appSettings;
    private final DateProvider currentTime;
    /**
     * Starts empty, so the observer ignores its first value.
     */
    private final MutableLiveData<String> inputResult = new MutableLiveData<>("");
    private final MutableLiveData<Integer> lockMinutesLiveData = new MutableLiveData<>();
    /** True while the keyboard takes digits. */
    private final MutableLiveData<Boolean> processing = new MutableLiveData<>(Boolean.TRUE);
    private final MutableLiveData<Boolean> locked = new MutableLiveData<>(Boolean.FALSE);
    /** False after a wrong code, until the next right one. */
    private final MutableLiveData<Boolean> passcodeValid = new MutableLiveData<>(Boolean.TRUE);
    private final MutableLiveData<Integer> remainingAttempts = new MutableLiveData<>(MAX_FAILURES);
    private final Observer<String> inputObserver = this::onInput;

    public PassCodeUnlockViewModel(AppSettings appSettings, DateProvider currentTime) {
        this.appSettings = appSettings;
        this.currentTime = currentTime;
        // observeForever has no lifecycle owner, so the observer stays attached until onCleared
        // removes it.
        inputResult.observeForever(inputObserver);
    }

    public MutableLiveData<String> getInputResult() {
        return inputResult;
    }

    public MutableLiveData<Integer> getLockMinutesLiveData() {
        return lockMinutesLiveData;
    }

    public MutableLiveData<Boolean> getProcessing() {
        return processing;
    }

    public MutableLiveData<Boolean> getLocked() {
        return locked;
    }

    public MutableLiveData<Boolean> getPasscodeValid() {
        return passcodeValid;
    }

    public MutableLiveData<Integer> getRemainingAttempts() {
        return remainingAttempts;
    }

    /**
     * A lockout still running keeps the screen locked; one that has ended clears the failures. Otherwise the
     * fingerprint key is wired up.
     */
    @Override
    public void start() {
        long lockOutTimeMillis = appSettings.getPassCodeLockOutTimeMillis2();
        // A lockout end equal to now counts as over. A stored value of 0 means no lockout was ever
        // set.
        if (lockOutTimeMillis > now()) {
            showLocked(lockOutTimeMillis);
            return;
        }
        // A nonzero value in the past means a lockout has run out.
        if (lockOutTimeMillis != 0L) {
            getResetAttemptsEvent().fire();
        }
        getFingerprintEvent().fire();
    }

    @Override
    public void fallbackToPassCodeInput() {
        getUnregisteredFingerprintEvent().fire();
    }

    /** The close button. */
    public void requestClose() {
        getBackEvent().fire();
    }

    private void onInput(String code) {
        // Input shorter than six characters is ignored, and so is any input while locked. Longer
        // input is compared and fails unless it matches exactly.
        if (code == null || code.length() < PASS_CODE_LENGTH || Boolean.TRUE.equals(locked.getValue())) {
            return;
        }
        if (code.equals(appSettings.getPassCode2())) {
            passcodeValid.setValue(Boolean.TRUE);
            getResetAttemptsEvent().fire();
            getUnlockSuccessEvent().fire();
            return;
        }
        // The count is read from settings on each failure, so failures before a restart still
        // count.
        int failures = appSettings.getPassCodeUnlockFailureCount2() + 1;
        appSettings.setPassCodeUnlockFailureCount(failures);
        // Clears the digits, so the next attempt starts empty.
        inputResult.setValue("");
        // The fifth failure locks. remainingAttempts is not lowered to 0 on this path.
        if (failures >= MAX_FAILURES) {
            // The multiplication is done in long, with no int overflow. For example, now =
            // 1,000,000 ms gives an end of 2,800,000 ms.
            long lockOutTimeMillis = now() + LOCKOUT_MINUTES * MINUTE_MILLIS;
            appSettings.setPassCodeLockOutTimeMillis(lockOutTimeMillis);
            showLocked(lockOutTimeMillis);
            getLockoutEvent().fire();
        } else {
            // For example, the second failure leaves 5 - 2 = 3 attempts.
            remainingAttempts.setValue(MAX_FAILURES - failures);
            passcodeValid.setValue(Boolean.FALSE);
            // The event carries the failure count, not the attempts left.
            getRetryEvent().send(failures);
        }
    }

    private void showLocked(long lockOutTimeMillis) {
        // Whole minutes left, rounded up, so the text never says 0 while still locked.
        lockMinutesLiveData.setValue((int) ((lockOutTimeMillis - now() + MINUTE_MILLIS - 1) / MINUTE_MILLIS));
        locked.setValue(Boolean.TRUE);
        processing.setValue(Boolean.FALSE);
    }

    private long now() {
        // Time comes from the injected DateProvider, so the lockout follows whatever clock it
        // supplies.
        return currentTime.invoke().getTime();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        inputResult.removeObserver(inputObserver);
    }
}
