package jp.calterio.android.quocardpay.presenter.menu.mailupdate;

import androidx.lifecycle.u_2;

import fb.l_2;

import gb.m_2;
import gb.s_2;

import ta.g_2;

/**
 * Observer that forwards each value to a function and compares equal by that function.
 */
final class FunctionObserver implements u_2, m_2 {
    private final l_2 function;

    /**
     * Wraps a function as a LiveData observer so the same function yields equal observers.
     */
    FunctionObserver(l_2 function) {
        s_2.f(function, "function");
        this.function = function;
    }

    @Override
    public final g_2 a() {
        return function;
    }

    @Override
    public final void d(Object obj) {
        function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Two observers are equal when both wrap equal functions, letting a removal with a new
        // wrapper still match.
        return (obj instanceof u_2) && (obj instanceof m_2) ? s_2.a(a(), ((m_2) obj).a()) : false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
