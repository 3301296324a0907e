/*
 * Marks the charge phase as Loading just before the charge use case runs, called from the
 * registered path's doOnNext.
 */
package jp.calterio.android.quocardpay.presenter.chargeconfirm;

import androidx.lifecycle.MutableLiveData;

import app.notify.ResultState;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class OnChargeStarted extends Lambda implements Function1 {

    final MutableLiveData $viewStates;

    OnChargeStarted(MutableLiveData viewStates) {
        super(1);
        this.$viewStates = viewStates;
    }

    public final void invoke(Unit it) {
        MutableLiveData states = this.$viewStates;
        ViewState state = (ViewState) states.getValue();
        // Mask 15 keeps the code, registered flag, detail and lookup phase; only isCharging
        // becomes (Loading, null), which StateHandler posts without sending a message.
        states.setValue(state != null
                ? ViewState.copy$default(state, null, false, null, null, TuplesKt.to(ResultState.Loading.INSTANCE, null), 15, null) : null);
    }

    @Override
    public Object invoke(Object o) {
        this.invoke((Unit) o);
        return Unit.INSTANCE;
    }
}
