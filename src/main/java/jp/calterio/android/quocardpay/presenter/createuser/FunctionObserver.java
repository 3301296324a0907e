/*
 * Lets a Kotlin Function1 observe LiveData: onChanged passes each new value straight to the
 * wrapped function.
 */
package jp.calterio.android.quocardpay.presenter.createuser;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Function1 を LiveData の Observer として渡すためのアダプタ
@SuppressWarnings({"KotlinInternalInJava", "unchecked", "rawtypes"})
final class FunctionObserver implements Observer<Object>, FunctionAdapter {
    private final Function1 function;

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hashCode follow the wrapped function, so two adapters around the same
        // function compare equal. The other object must be both an Observer and a FunctionAdapter.
        return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
