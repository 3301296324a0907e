/*
 * Success callback of the charge use case, whose response carries no data. It sets isCharging to
 * Success so StateHandler sends the stored detail on the register success stream.
 */
package jp.calterio.android.quocardpay.presenter.chargeconfirm;

import androidx.lifecycle.MutableLiveData;

import app.notify.ResultState;

import app.core.UseCase;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class OnRegisterSuccess extends Lambda implements Function1 {

    final MutableLiveData $viewStates;

    OnRegisterSuccess(MutableLiveData viewStates) {
        super(1);
        this.$viewStates = viewStates;
    }

    public final void invoke(UseCase.EmptyResponseValue it) {
        MutableLiveData states = this.$viewStates;
        ViewState state = (ViewState) states.getValue();
        // Mask 15 keeps the code, registered flag, detail and lookup phase, so the detail sent
        // afterwards is the one from the last lookup.
        states.setValue(state != null
                ? ViewState.copy$default(state, null, false, null, null, TuplesKt.to(new ResultState.Success(Unit.INSTANCE), null), 15,
                null) : null);
    }

    @Override
    public Object invoke(Object o) {
        this.invoke((UseCase.EmptyResponseValue) o);
        return Unit.INSTANCE;
    }
}
