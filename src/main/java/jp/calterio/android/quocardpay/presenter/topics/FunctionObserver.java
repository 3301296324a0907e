/*
 * Wraps a one-argument function as a LiveData Observer so a view model can register a plain
 * function with observeForever. Each onChanged passes the new value to the function and drops its
 * return value. Wrappers compare equal when their delegates are equal, so two wrappers around one
 * function count as the same observer.
 */
package jp.calterio.android.quocardpay.presenter.topics;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

// Adapts a function to a LiveData observer; equality follows the wrapped function.
final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the delegate, which matches equals: equal wrappers always produce equal hash
        // codes.
        return this.getFunctionDelegate().hashCode();
    }
}
