package jp.calterio.android.quocardpay.presenter.menu.fentalia;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import action.ActionFactory;
import app.fentalia.FentaLiaViewModelApi;

import jp.calterio.android.quocardpay.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * The push notification setting: statusText tells whether the system lets the app post
 * notifications; a tap on it (refresh2) asks the screen, through the state event, to open the
 * system's notification settings of the app.
 */
public final class FentaLiaViewModel extends ViewModel implements FentaLiaViewModelApi {
    private final Context context;
    private final MutableLiveData<String> statusText = new MutableLiveData<>();
    private final ActionFactory.ObservableEvent state = ActionFactory.INSTANCE.createObservableEvent();

    public FentaLiaViewModel(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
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
        boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        statusText.setValue(context.getString(enabled ? R.string.push_notification_setting_on : R.string.push_notification_setting_off));
    }

    public final void refresh2() {
        state.trigger();
    }
}
