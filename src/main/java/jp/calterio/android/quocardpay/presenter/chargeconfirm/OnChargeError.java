/*
 * Failure callback of the detail lookup. It copies the current state with isLoading set to Error
 * and an ErrorInfo built from the throwable, which StateHandler then sends on the register error
 * stream.
 */
package jp.calterio.android.quocardpay.presenter.chargeconfirm;

import androidx.lifecycle.MutableLiveData;

import app.notify.ResultState;

import app.error.ErrorInfo;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class OnChargeError extends Lambda implements Function1 {

    final MutableLiveData $viewStates;

    OnChargeError(MutableLiveData viewStates) {
        super(1);
        this.$viewStates = viewStates;
    }

    public final void invoke(Throwable it) {
        MutableLiveData states = this.$viewStates;
        ViewState state = (ViewState) states.getValue();
        // Mask 23 (1+2+4+16) keeps the code, registered flag, detail and charge phase; a null
        // state stays null.
        states.setValue(state != null
                ? ViewState.copy$default(state, null, false, null, TuplesKt.to(ResultState.Error.INSTANCE, ErrorInfo.factory.create(it)), null, 23,
                null) : null);
    }

    @Override
    public Object invoke(Object o) {
        this.invoke((Throwable) o);
        return Unit.INSTANCE;
    }
}
