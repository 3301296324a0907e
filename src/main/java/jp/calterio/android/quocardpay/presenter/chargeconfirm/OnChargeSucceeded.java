/*
 * Handles a charge request for an unregistered code: it saves the code held in the state as the
 * dirty code and fires the dismiss action, without calling any use case.
 */
package jp.calterio.android.quocardpay.presenter.chargeconfirm;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.model.QuoValueCode;

final class OnChargeSucceeded extends Lambda implements Function1 {

    final MutableLiveData $viewStates;
    final ChargeConfirmViewModel this$0;

    OnChargeSucceeded(MutableLiveData viewStates, ChargeConfirmViewModel viewModel) {
        super(1);
        this.$viewStates = viewStates;
        this.this$0 = viewModel;
    }

    public final void invoke(Unit it) {
        ViewState state = (ViewState) this.$viewStates.getValue();
        // With no state or no code held, the request is dropped silently and the screen stays
        // open.
        if (state != null) {
            QuoValueCode qvc = state.getValidQuoValueCode();
            if (qvc != null) {
                ChargeConfirmViewModel.access$getPreferAccessor$p(this.this$0).setDirtyQuoValueCode(qvc);
                this.this$0.getDismissAction().fire();
            }
        }

    }

    @Override
    public Object invoke(Object o) {
        this.invoke((Unit) o);
        return Unit.INSTANCE;
    }
}
