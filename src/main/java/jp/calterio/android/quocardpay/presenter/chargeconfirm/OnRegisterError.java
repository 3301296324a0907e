/*
 * Failure callback of the charge use case. It sets isCharging to Error with an ErrorInfo built
 * from the throwable, which StateHandler posts and then sends on the charge error stream.
 */
package jp.calterio.android.quocardpay.presenter.chargeconfirm;

import androidx.lifecycle.MutableLiveData;

import app.notify.ResultState;

import app.error.ErrorInfo;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class OnRegisterError extends Lambda implements Function1 {

    final MutableLiveData $viewStates;

    OnRegisterError(MutableLiveData viewStates) {
        super(1);
        this.$viewStates = viewStates;
    }

    public final void invoke(Throwable it) {
        MutableLiveData states = this.$viewStates;
        ViewState state = (ViewState) states.getValue();
        // Mask 15 keeps the other four fields unchanged; a null state stays null.
        states.setValue(state != null
                ? ViewState.copy$default(state, null, false, null, null, TuplesKt.to(ResultState.Error.INSTANCE, ErrorInfo.factory.create(it)), 15,
                null) : null);
    }

    @Override
    public Object invoke(Object o) {
        this.invoke((Throwable) o);
        return Unit.INSTANCE;
    }
}
