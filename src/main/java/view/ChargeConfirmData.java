package view;

import androidx.lifecycle.MutableLiveData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.belletix.ui.ImageState;
import app.entity.QuoValueEntity;
import app.model.ThousandsFormatter;
import app.notify.StringProvider;
import app.usecase.GetQuoValueUseCase;

import jp.calterio.android.quocardpay.R;

/**
 * The value shown on the charge confirmation: its card, name, amount, expiry, the server's message
 * about it and, for a value that only some stores take, which ones.
 */
public final class ChargeConfirmData {
    private final StringProvider resourceProvider;
    /**
     * Every field starts empty, as clearQuoValueDetail leaves it, except the image, which starts
     * as Empty rather than Missing.
     */
    private final MutableLiveData<ImageState> imageState = new MutableLiveData<>(ImageState.Empty.INSTANCE);
    private final MutableLiveData<String> noteText = new MutableLiveData<>("");
    private final MutableLiveData<String> errorText = new MutableLiveData<>("");
    private final MutableLiveData<Date> expirationDate = new MutableLiveData<>(null);
    private final MutableLiveData<String> totalText = new MutableLiveData<>("");
    private final MutableLiveData<String> dateText = new MutableLiveData<>("");
    private final MutableLiveData<String> cardText = new MutableLiveData<>("");

    public ChargeConfirmData(StringProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    /** The card image of the value. */
    public MutableLiveData<ImageState> getImageState() {
        return imageState;
    }

    /** The name of the value. */
    public MutableLiveData<String> getNoteText() {
        return noteText;
    }

    /** The server's message about the value, if any. */
    public MutableLiveData<String> getErrorText() {
        return errorText;
    }

    /**
     * The raw expiry, null when the value has none. dateText holds the same date formatted.
     */
    public MutableLiveData<Date> getExpirationDate() {
        return expirationDate;
    }

    /** The amount; empty while no value is shown, which hides the amount row. */
    public MutableLiveData<String> getTotalText() {
        return totalText;
    }

    /** The last day the value can be used, under the amount. */
    public MutableLiveData<String> getDateText() {
        return dateText;
    }

    /** The stores that take the value; empty for a value every store takes, which hides it. */
    public MutableLiveData<String> getCardText() {
        return cardText;
    }

    public void showQuoValueDetail(GetQuoValueUseCase.QuoValueDetail detail) {
        imageState.setValue(new ImageState.Success(detail.getImageUrl(), 1));
        noteText.setValue(detail.getTitle());
        // A null message becomes "", so observers never receive null.
        errorText.setValue(detail.getMessage() == null ? "" : detail.getMessage());
        expirationDate.setValue(detail.getExpire());
        totalText.setValue(String.format(resourceProvider.getString(R.string.save_confirm_amount_format),
                ThousandsFormatter.formatWithCommas(detail.getAmount())));
        Date expire = detail.getExpire();
        dateText.setValue(expire == null ? ""
                : new SimpleDateFormat(resourceProvider.getString(R.string.save_confirm_expired_format), Locale.JAPAN).format(expire));
        QuoValueEntity.FranchiseInfo franchise = detail.getFranchise();
        // Only an Exclusive franchise names a store. Any other kind, or null, clears the text.
        cardText.setValue(franchise instanceof QuoValueEntity.FranchiseInfo.Exclusive
                ? String.format(resourceProvider.getString(R.string.save_confirm_exclusive_card),
                        ((QuoValueEntity.FranchiseInfo.Exclusive) franchise).franchise().getName())
                : "");
    }

    /**
     * Resets every field. The image goes to Missing, not to the initial Empty.
     */
    public void clearQuoValueDetail() {
        imageState.setValue(ImageState.Missing.INSTANCE);
        noteText.setValue("");
        errorText.setValue("");
        expirationDate.setValue(null);
        totalText.setValue("");
        dateText.setValue("");
        cardText.setValue("");
    }
}
