/*
 * Filter test for the store-and-dismiss path of a charge request: it returns true only when a
 * state exists and its isRegistered flag is false.
 */
package jp.calterio.android.quocardpay.presenter.chargeconfirm;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NotRegisteredPredicate extends Lambda implements Function1 {

    final MutableLiveData $viewStates;

    NotRegisteredPredicate(MutableLiveData viewStates) {
        super(1);
        this.$viewStates = viewStates;
    }

    public final Boolean invoke(Unit it) {
        ViewState state = (ViewState) this.$viewStates.getValue();
        // A null state yields false, so neither this predicate nor RegisteredPredicate lets a
        // request through.
        return state != null && !state.isRegistered();
    }

    @Override
    public Object invoke(Object o) {
        return this.invoke((Unit) o);
    }
}
