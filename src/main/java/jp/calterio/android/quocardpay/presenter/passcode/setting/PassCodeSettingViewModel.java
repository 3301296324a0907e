/*
 * Produces the rows of the passcode settings screen from stored preferences. loadItems checks
 * whether a passcode is saved, builds the matching PassCodeSetting list with labels from the
 * StringProvider, and sends the list on the event bus. Callers get no return value and read the
 * result from the stream exposed by getEventBus.
 */
package jp.calterio.android.quocardpay.presenter.passcode.setting;

import androidx.lifecycle.ViewModel;

import action.ActionFactory;
import app.model.PassCodeSetting;
import app.notify.StringProvider;
import app.settings.AppSettings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jp.calterio.android.quocardpay.R;

import kotlin.jvm.internal.Intrinsics;

public final class PassCodeSettingViewModel extends ViewModel implements PassCodeSettingDataSource {
    private final AppSettings appPrefAccessor;
    private final ActionFactory.MessageStream<List<PassCodeSetting>> eventBus;
    private final StringProvider resourceProvider;

    public PassCodeSettingViewModel(StringProvider resourceProvider, AppSettings appPrefAccessor) {
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(appPrefAccessor, "appPrefAccessor");
        this.resourceProvider = resourceProvider;
        this.appPrefAccessor = appPrefAccessor;
        this.eventBus = ActionFactory.createMessageStream();
    }

    @Override
    public void loadItems(boolean isFingerprintAuthenticationAvailable) {
        List<PassCodeSetting> items = new ArrayList<>();
        CharSequence passCode2 = this.appPrefAccessor.getPassCode2();
        // With no stored passcode (null or empty), the list is only the setting row, switched off.
        // Otherwise it holds the setting row switched on, the change row, and, if fingerprint
        // authentication is available, the fingerprint row with its stored value. For example, a
        // saved passcode with fingerprint available gives three rows; without fingerprint it gives
        // two.
        if (passCode2 == null || passCode2.length() == 0) {
            items.add(new PassCodeSetting(PassCodeSetting.PassCodeType.PASS_CODE_SETTING, this.resourceProvider.getString(R.string.pass_code_setting), Boolean.FALSE));
        } else {
            items.addAll((Collection) kotlin.collections.CollectionsKt.listOf(new PassCodeSetting[]{new PassCodeSetting(PassCodeSetting.PassCodeType.PASS_CODE_SETTING, this.resourceProvider.getString(R.string.pass_code_setting), Boolean.TRUE), new PassCodeSetting(PassCodeSetting.PassCodeType.PASS_CODE_CHANGE, this.resourceProvider.getString(R.string.pass_code_change), null, 4, null)}));
            if (isFingerprintAuthenticationAvailable) {
                items.add(new PassCodeSetting(PassCodeSetting.PassCodeType.FINGERPRINT, this.resourceProvider.getString(R.string.pass_code_use_fingerprint_authentication), Boolean.valueOf(this.appPrefAccessor.getUseFingerprintAuthentication2())));
            }
        }
        // Every call sends exactly one list, even when that list has a single row.
        getEventBus().send(items);
    }

    @Override
    public ActionFactory.MessageStream<List<PassCodeSetting>> getEventBus() {
        return this.eventBus;
    }
}
