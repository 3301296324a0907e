package app.chargedetail;

import androidx.lifecycle.MutableLiveData;

import app.model.HomeImage;
import app.notify.StringProvider;

import jp.calterio.android.quocardpay.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the label of the button that sets the displayed QUO value as the home image
 * or releases it from the home screen.
 */
public final class HomeButtonLabelState {
    private final StringProvider resourceProvider;
    private final MutableLiveData messageLiveData;

    public HomeButtonLabelState(StringProvider resourceProvider) {
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.resourceProvider = resourceProvider;
        this.messageLiveData = new MutableLiveData();
    }

    /**
     * Provides the live data that holds the button's label text.
     */
    public final MutableLiveData getMessageLiveData() {
        return this.messageLiveData;
    }

    /**
     * Sets the label to "release from home" when the displayed QUO value is the home image,
     * otherwise to "set to home".
     *
     * @param detailComponent The details of the component being displayed.
     * @param homeImage The current home screen image information.
     */
    public final void updateHomeButtonLabel(DetailComponent detailComponent, HomeImage homeImage) {
        Intrinsics.checkNotNullParameter(detailComponent, "detailComponent");
        Intrinsics.checkNotNullParameter(homeImage, "homeImage");
        // Chooses the release label when the home image matches this QUO value, else the set
        // label.
        this.messageLiveData.setValue(this.resourceProvider.getString(homeImage.matchesQuoValue(detailComponent.getQuoValue()) ? R.string.charged_quo_value_detail_release_home : R.string.charged_quo_value_detail_set_to_home));
    }
}
