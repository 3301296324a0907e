/*
 * Builds the rows of the passcode settings list for Epoxy from the items list. Each
 * PassCodeSetting becomes one model, chosen by its type and bound to that setting, with a click
 * handler that calls one of the three constructor callbacks. PASS_CODE_SETTING and FINGERPRINT
 * rows use the switch model, and PASS_CODE_CHANGE uses the plain item model. setItems only stores
 * the list and does not request a rebuild itself.
 */
package jp.calterio.android.quocardpay.presenter.passcode.setting;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

import app.di.PassCodeSettingItemModel;
import app.di.PassCodeSettingSwitchItemModel;
import app.model.PassCodeSetting;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PassCodeSettingController extends com.airbnb.epoxy.EpoxyController {
    /**
     * Null until setItems is called; while it is null, buildModels adds no rows.
     */
    private List<PassCodeSetting> items;
    /**
     * Called without arguments when the passcode on/off row is clicked.
     */
    private final Function0 onClickPassCodeSetting;
    /**
     * Receives a PassCodeType; only the change row calls it.
     */
    private final Function1 onClickListener;
    /**
     * Called without arguments when the fingerprint row is clicked.
     */
    private final Function0 onClickUseFingerprintAuthentication;

    public PassCodeSettingController(Function0 onClickPassCodeSetting, Function1 onClickListener, Function0 onClickUseFingerprintAuthentication) {
        Intrinsics.checkNotNullParameter(onClickPassCodeSetting, "onClickPassCodeSetting");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        Intrinsics.checkNotNullParameter(onClickUseFingerprintAuthentication, "onClickUseFingerprintAuthentication");
        this.onClickPassCodeSetting = onClickPassCodeSetting;
        this.onClickListener = onClickListener;
        this.onClickUseFingerprintAuthentication = onClickUseFingerprintAuthentication;
    }

    protected void buildModels() {
        List<PassCodeSetting> list = this.items;
        if (list != null) {
            for (PassCodeSetting it : list) {
                // Rows keep the order of the list. A type that has no case here adds no row,
                // because the switch has no default branch.
                switch (it.getType()) {
                    case PASS_CODE_SETTING:
                        PassCodeSettingSwitchItemModel settingModel = new PassCodeSettingSwitchItemModel();
                        settingModel.summary("setting");
                        settingModel.passCodeSetting(it);
                        settingModel.onClickItem(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                PassCodeSettingController.onPassCodeSettingClick(PassCodeSettingController.this, view);
                            }
                        });
                        add((EpoxyModel) settingModel);
                        break;
                    case PASS_CODE_CHANGE:
                        PassCodeSettingItemModel changeModel = new PassCodeSettingItemModel();
                        changeModel.summary("change");
                        changeModel.passCodeSetting(it);
                        changeModel.onClickItem(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                PassCodeSettingController.onPassCodeChangeClick(PassCodeSettingController.this, view);
                            }
                        });
                        add((EpoxyModel) changeModel);
                        break;
                    case FINGERPRINT:
                        // The fingerprint row reuses the switch model, but with its own summary
                        // and callback.
                        PassCodeSettingSwitchItemModel fingerprintModel = new PassCodeSettingSwitchItemModel();
                        fingerprintModel.summary("fingerprint");
                        fingerprintModel.passCodeSetting(it);
                        fingerprintModel.onClickItem(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                PassCodeSettingController.onFingerprintClick(PassCodeSettingController.this, view);
                            }
                        });
                        add((EpoxyModel) fingerprintModel);
                        break;
                }
            }
        }
    }

    /**
     * Always passes PASS_CODE_CHANGE, whatever data the clicked row holds.
     */
    private static final void onPassCodeChangeClick(PassCodeSettingController this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onClickListener.invoke(PassCodeSetting.PassCodeType.PASS_CODE_CHANGE);
    }

    /**
     * The on/off row's click only notifies the callback; toggling is left to the caller.
     */
    private static final void onPassCodeSettingClick(PassCodeSettingController this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onClickPassCodeSetting.invoke();
    }

    /**
     * Forwards the fingerprint row's click to its callback without arguments.
     */
    private static final void onFingerprintClick(PassCodeSettingController this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onClickUseFingerprintAuthentication.invoke();
    }

    public final List<PassCodeSetting> getItems() {
        return this.items;
    }

    /**
     * Only stores the list. Epoxy's requestModelBuild must still be called for the change to
     * appear.
     */
    public final void setItems(List<PassCodeSetting> list) {
        this.items = list;
    }
}
