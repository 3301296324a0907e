package jp.calterio.android.quocardpay.presenter.topics;

import androidx.lifecycle.u_2;

import fb.l_2;

import gb.m_2;
import gb.s_2;

import ta.g_2;

// Adapts a function to a LiveData observer; equality follows the wrapped function.
final class FunctionObserver implements u_2, m_2 {
    private final l_2 function;

    FunctionObserver(l_2 function) {
        s_2.f(function, "function");
        this.function = function;
    }

    @Override
    public final g_2 a() {
        return this.function;
    }

    @Override
    public final void d(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof u_2 && other instanceof m_2) {
            return s_2.a(this.a(), ((m_2) other).a());
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Kept consistent with equals by hashing the wrapped function.
        return this.a().hashCode();
    }
}
