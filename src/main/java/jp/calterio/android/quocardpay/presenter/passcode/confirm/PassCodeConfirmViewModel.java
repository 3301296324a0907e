package jp.calterio.android.quocardpay.presenter.passcode.confirm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import viewmodel.PassCodeViewModel;

/**
 * Compares the pass code typed again with the one typed on the registration screen, once all its digits
 * are in: alike gives onSuccess with the code, different gives onFailure.
 */
public final class PassCodeConfirmViewModel extends PassCodeViewModel {
    /**
     * Input is compared only at exactly this length. Shorter or longer values are ignored.
     */
    static final int PASS_CODE_LENGTH = 6;

    private final MutableLiveData<String> passCodeLiveData = new MutableLiveData<>();
    private final Observer<String> inputObserver = this::onInput;
    private String passCode;

    public PassCodeConfirmViewModel() {
        // observeForever has no lifecycle owner, so the observer stays attached until onCleared
        // removes it.
        passCodeLiveData.observeForever(inputObserver);
    }

    public MutableLiveData<String> getPassCodeLiveData() {
        return passCodeLiveData;
    }

    @Override
    public void setPassCode(String passCode) {
        // Until this is set, passCode is null, and any six-character input goes to onFailure.
        this.passCode = passCode;
    }

    private void onInput(String input) {
        if (input == null || input.length() != PASS_CODE_LENGTH) {
            return;
        }
        if (input.equals(passCode)) {
            getOnSuccess().send(input);
        } else {
            getOnFailure().fire();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        passCodeLiveData.removeObserver(inputObserver);
    }
}
