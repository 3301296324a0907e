/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, calling the function with each
 * changed value.
 */
package jp.calterio.android.quocardpay.presenter.payment;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that forwards each value to a function; two observers are equal when they wrap the same function.
 */
final class FunctionObserver<T> implements Observer<T>, FunctionAdapter {
    private final Function1<T, Unit> function;

    FunctionObserver(Function1<T, Unit> function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(T value) {
        function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Any observer that also exposes a function delegate equals this one when the delegates
        // are equal (null-safe), so two wrappers around the same function match in equality-based
        // lookups.
        return other instanceof Observer && other instanceof FunctionAdapter
                ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate())
                : false;
    }

    @Override
    public final int hashCode() {
        // Hashes by the delegate to stay consistent with equals.
        return getFunctionDelegate().hashCode();
    }
}
