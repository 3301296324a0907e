/*
 * Holds the state of one saved value's detail. The constructor takes the QuoValue from the
 * SavedStateHandle and wraps it in a DetailComponent. dismiss reads the stored home image and
 * saveHomeImage toggles it, and both results pass through showHomeImage. showHomeImage keeps the
 * last known image and has HomeButtonLabelState relabel the button. A successful save also sends
 * the new image on the stream getViewModel returns, and a failure of either call leaves the image
 * and label as they were.
 */
package jp.calterio.android.quocardpay.presenter.menu.chargequovaluedetail;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import action.ActionFactory;
import app.chargedetail.DetailComponent;
import app.chargedetail.DetailContract;
import app.chargedetail.HomeButtonLabelState;
import app.core.UseCase;
import app.model.HomeImage;
import app.model.QuoValue;
import app.notify.StringProvider;
import app.usecase.HomeImageUseCase;
import app.usecase.SaveHomeImage;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Detail of one saved value (from the fragment's argument "charged_quo_value_key"). Its button
 * sets the value's card as the home tab's image, or releases it when it already is; each change
 * goes out on the message stream.
 */
public final class ChargedQuoValueDetailViewModel extends ViewModel implements DetailContract {
    private final HomeImageUseCase homeImageUseCase;
    private final SaveHomeImage saveHomeImage;
    private final DetailComponent detail;
    private final HomeButtonLabelState mapper;
    private final ActionFactory.MessageStream<HomeImage> homeImageEvent = ActionFactory.INSTANCE.createMessageStream();
    /**
     * Null until dismiss or a save succeeds. saveHomeImage treats null as not being the home
     * image.
     */
    private HomeImage homeImage;

    public ChargedQuoValueDetailViewModel(SavedStateHandle savedStateHandle, HomeImageUseCase homeImageUseCase, SaveHomeImage saveHomeImage, StringProvider resourceProvider) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(homeImageUseCase, "homeImageUseCase");
        Intrinsics.checkNotNullParameter(saveHomeImage, "saveHomeImage");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.homeImageUseCase = homeImageUseCase;
        this.saveHomeImage = saveHomeImage;
        // SavedStateHandle carries the fragment's arguments, so the detail fragment must put the
        // value under this key. Without it the view model cannot be built.
        QuoValue quoValue = savedStateHandle.get("charged_quo_value_key");
        if (quoValue == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        this.detail = new DetailComponent(quoValue, resourceProvider);
        this.mapper = new HomeButtonLabelState(resourceProvider);
    }

    public final DetailComponent getDetail() {
        return detail;
    }

    public final HomeButtonLabelState getMapper() {
        return mapper;
    }

    @Override
    public ActionFactory.MessageStream<HomeImage> getViewModel() {
        return homeImageEvent;
    }

    /**
     * Reads the current home image, which decides the button's label.
     */
    @Override
    public void dismiss() {
        homeImageUseCase.execute(UseCase.EmptyRequestValue.INSTANCE, response -> {
            showHomeImage(((HomeImageUseCase.HomeImageResponse) response).getHomeImage());
            return Unit.INSTANCE;
        }, error -> Unit.INSTANCE);
    }

    /**
     * Sets this value's card as the home image, or releases it (an empty home image) when it is
     * the home image now.
     */
    public final void saveHomeImage() {
        QuoValue quoValue = detail.getQuoValue();
        HomeImage current = homeImage;
        // Example: if the stored image matches this value, next is HomeImage(null, null) and the
        // card is released. If the stored image is another card's, or nothing is known yet, next
        // is built from this value. The stored image changes only after the save succeeds, so a
        // failed save keeps the toggle direction.
        HomeImage next = current != null && current.matchesQuoValue(quoValue)
                ? new HomeImage(null, null)
                : HomeImage.Companion.fromQuoValue(quoValue);
        saveHomeImage.execute(new SaveHomeImage.Request(next), response -> {
            // The label is updated before the event goes out. A second tap then toggles back,
            // because homeImage now holds next.
            showHomeImage(next);
            homeImageEvent.send(next);
            return Unit.INSTANCE;
        }, error -> Unit.INSTANCE);
    }

    private void showHomeImage(HomeImage homeImage) {
        this.homeImage = homeImage;
        // This is the only place homeImage is assigned, so the button label is refreshed with
        // every change.
        mapper.updateHomeButtonLabel(detail, homeImage);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        homeImageUseCase.dispose();
        // Both use cases are disposed when the view model is cleared.
        saveHomeImage.dispose();
    }
}
