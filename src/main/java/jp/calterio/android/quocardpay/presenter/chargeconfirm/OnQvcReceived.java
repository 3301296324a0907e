/*
 * Records a newly accepted code in the shared state and marks the lookup as Loading, before the
 * detail use case starts.
 */
package jp.calterio.android.quocardpay.presenter.chargeconfirm;

import androidx.lifecycle.MutableLiveData;

import app.notify.ResultState;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.model.QuoValueCode;

final class OnQvcReceived extends Lambda implements Function1 {

    final MutableLiveData $viewStates;

    OnQvcReceived(MutableLiveData viewStates) {
        super(1);
        this.$viewStates = viewStates;
    }

    public final void invoke(QuoValueCode qvc) {
        MutableLiveData states = this.$viewStates;
        ViewState state = (ViewState) states.getValue();
        // Mask 22 (2+4+16) keeps the registered flag, detail and charge phase; the code is
        // replaced and isLoading becomes (Loading, null).
        states.setValue(state != null
                ? ViewState.copy$default(state, qvc, false, null, TuplesKt.to(ResultState.Loading.INSTANCE, null), null, 22, null) : null);
    }

    @Override
    public Object invoke(Object o) {
        this.invoke((QuoValueCode) o);
        return Unit.INSTANCE;
    }
}
