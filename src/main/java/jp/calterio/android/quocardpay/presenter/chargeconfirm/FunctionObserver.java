/*
 * Adapts a Kotlin one-argument function to a LiveData Observer. onChanged passes each value to the
 * function and discards its result. equals and hashCode delegate to the wrapped function, so two
 * adapters around the same function count as the same observer, for example when calling
 * removeObserver.
 */
package jp.calterio.android.quocardpay.presenter.chargeconfirm;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {
    @Override
    public final boolean equals(Object other) {
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            // Any Observer that is also a FunctionAdapter is compared by its delegate, not only
            // instances of this class.
            return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        } else {
            return false;
        }
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    private final Function1 function;

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    FunctionObserver(Function1 function) {
        this.function = function;
    }
}
