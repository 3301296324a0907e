/*
 * Success callback of the detail lookup. It writes the lookup result and registration state into
 * the shared ViewState and, for a successful lookup, sends follow-up signals through the
 * ViewModel. A result that is neither Success nor Error leaves the state unchanged.
 */
package jp.calterio.android.quocardpay.presenter.chargeconfirm;

import androidx.lifecycle.MutableLiveData;

import app.notify.ResultState;

import app.error.ErrorInfo;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.usecase.GetQuoValueUseCase;

final class OnChargeResult extends Lambda implements Function1 {

    final MutableLiveData $viewStates;
    final ChargeConfirmViewModel this$0;

    OnChargeResult(MutableLiveData viewStates, ChargeConfirmViewModel viewModel) {
        super(1);
        this.$viewStates = viewStates;
        this.this$0 = viewModel;
    }

    public final void invoke(GetQuoValueUseCase.GetQuoValueResponse response) {
        GetQuoValueUseCase.GetQuoValueResult result = response.getQuoValueResult();
        GetQuoValueUseCase.RegistrationState registrationState = response.getRegistrationState();
        boolean succeeded = result instanceof GetQuoValueUseCase.GetQuoValueResult.Success;
        ViewState updated = null;
        if (succeeded) {
            MutableLiveData states = this.$viewStates;
            ViewState current = (ViewState) states.getValue();
            if (current != null) {
                Pair loading = TuplesKt.to(new ResultState.Success(Unit.INSTANCE), null);
                GetQuoValueUseCase.QuoValueDetail detail = ((GetQuoValueUseCase.GetQuoValueResult.Success) result).getQuoValueDetail();
                // Mask 17 (1+16) keeps the code and charge phase, and replaces the registered
                // flag, the detail, and the lookup phase with (Success, null).
                updated = ViewState.copy$default(current, null, registrationState.isRegistered(), detail, loading, null, 17, null);
            }
            // setValue runs StateHandler synchronously before the checks below, so the detail
            // reaches the presenter before any navigation or charge event.
            states.setValue(updated);
            // On a supported OS a franchise-owned value goes straight to the limited-card notice;
            // otherwise the unsupported-OS notice comes first and carries the flag on.
            if (ChargeConfirmViewModel.access$getBuildVersionProvider$p(this.this$0).isEnabled()) {
                // When the provider is enabled and the value is not franchise-owned, nothing
                // further happens.
                if (((GetQuoValueUseCase.GetQuoValueResult.Success) result).getQuoValueDetail().isFranchiseOwned()) {
                    this.this$0.getNavigateAction().fire();
                }
            } else {
                this.this$0.getChargeEventHandler().send(((GetQuoValueUseCase.GetQuoValueResult.Success) result).getQuoValueDetail().isFranchiseOwned());
            }
        } else if (result instanceof GetQuoValueUseCase.GetQuoValueResult.Error) {
            MutableLiveData states = this.$viewStates;
            ViewState current = (ViewState) states.getValue();
            if (current != null) {
                Pair loading = TuplesKt.to(ResultState.Error.INSTANCE, ErrorInfo.factory.create(((GetQuoValueUseCase.GetQuoValueResult.Error) result).getError()));
                // Mask 21 (1+4+16) keeps the code, the earlier detail and the charge phase;
                // StateHandler then clears the shown detail.
                updated = ViewState.copy$default(current, null, registrationState.isRegistered(), null, loading, null, 21, null);
            }
            // If the current state is null, null is set.
            states.setValue(updated);
        }

    }

    @Override
    public Object invoke(Object o) {
        this.invoke((GetQuoValueUseCase.GetQuoValueResponse) o);
        return Unit.INSTANCE;
    }
}
