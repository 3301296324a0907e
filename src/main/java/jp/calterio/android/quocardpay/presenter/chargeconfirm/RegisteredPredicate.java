/*
 * Filter test for the charge path: it passes a request only when a state exists and its
 * isRegistered flag is true, read at the moment of the request.
 */
package jp.calterio.android.quocardpay.presenter.chargeconfirm;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RegisteredPredicate extends Lambda implements Function1 {

    final MutableLiveData $viewStates;

    RegisteredPredicate(MutableLiveData viewStates) {
        super(1);
        this.$viewStates = viewStates;
    }

    public final Boolean invoke(Unit it) {
        ViewState state = (ViewState) this.$viewStates.getValue();
        return state != null && state.isRegistered();
    }

    @Override
    public Object invoke(Object o) {
        return this.invoke((Unit) o);
    }
}
