package view;

import androidx.lifecycle.MutableLiveData;

import app.notify.StringProvider;

import jp.calterio.android.quocardpay.R;

/**
 * The save button of the charge confirmation: a registered user saves at once, one who is not
 * registered yet registers first.
 */
public final class QuoValueSource {
    private final StringProvider resourceProvider;
    private final MutableLiveData<String> buttonText = new MutableLiveData<>();

    public QuoValueSource(StringProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    public MutableLiveData<String> getButtonText() {
        return buttonText;
    }

    /**
     * Setting true shows the save label, false the register label. setValue must run on the main
     * thread, as LiveData requires.
     */
    public void setRegistered(boolean registered) {
        buttonText.setValue(resourceProvider.getString(registered ? R.string.save_confirm_save : R.string.save_confirm_register));
    }
}
