package jp.calterio.android.quocardpay.presenter.menu.fentalia;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import action.ActionFactory;
import app.core.UseCase;
import app.fentalia.FentaLiaViewModelApi;
import app.notify.StringProvider;
import app.usecase.PushNotificationUseCase;

import jp.calterio.android.quocardpay.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The push notification setting: statusText tells whether the system lets the app post
 * notifications; a tap on it (refresh2) asks the screen, through the state event, to open the
 * system's notification settings of the app.
 */
public final class FentaLiaViewModel extends ViewModel implements FentaLiaViewModelApi {
    private final PushNotificationUseCase pushNotificationUseCase;
    private final StringProvider resourceProvider;
    /**
     * The value is null until the first refresh() succeeds.
     */
    private final MutableLiveData<String> statusText = new MutableLiveData<>();
    private final ActionFactory.ObservableEvent state = ActionFactory.INSTANCE.createObservableEvent();

    public FentaLiaViewModel(PushNotificationUseCase pushNotificationUseCase, StringProvider resourceProvider) {
        Intrinsics.checkNotNullParameter(pushNotificationUseCase, "pushNotificationUseCase");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.pushNotificationUseCase = pushNotificationUseCase;
        this.resourceProvider = resourceProvider;
    }

    public final MutableLiveData<String> getStatusText() {
        return statusText;
    }

    @Override
    public ActionFactory.ObservableEvent getState() {
        return state;
    }

    /**
     * Reads again whether notifications are on, e.g. on return from the system settings.
     */
    @Override
    public void refresh() {
        pushNotificationUseCase.execute(UseCase.EmptyRequestValue.INSTANCE, response -> {
            boolean enabled = ((PushNotificationUseCase.PushNotificationResponse) response).isEnabled();
            // Only these two string resources are ever shown, and the flag picks between them.
            statusText.setValue(resourceProvider.getString(enabled ? R.string.push_notification_setting_on : R.string.push_notification_setting_off));
            return Unit.INSTANCE;
        }, error -> Unit.INSTANCE);
    }

    public final void refresh2() {
        // This only signals. The screen opens the settings, and the text changes only on the next
        // refresh().
        state.fire();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        pushNotificationUseCase.dispose();
    }
}
