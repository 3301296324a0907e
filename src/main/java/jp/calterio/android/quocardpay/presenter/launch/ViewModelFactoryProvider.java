package jp.calterio.android.quocardpay.presenter.launch;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.n0_2;

import gb.s_2;
import gb.t_2;

import ta.l_2;

/**
 * Prefers the owner's default factory and falls back to the fragment's own. With the fragment as
 * the owner, both give the same factory.
 */
public final class ViewModelFactoryProvider extends t_2 implements fb.a_2 {
    final Fragment fragment;
    final l_2 owner;

    @Override
    public final k0_2.b_2 invoke() {
        final n0_2 owner = androidx.fragment.app.k0_2.a(this.owner);
        final androidx.lifecycle.h_2 hasDefaultViewModelProviderFactory = (owner instanceof androidx.lifecycle.h_2) ? ((androidx.lifecycle.h_2)owner) : null;
        final k0_2.b_2 ownerFactory = (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
        // Falls back to the fragment's factory only when the owner has no default factory or
        // returns null.
        final k0_2.b_2 factory = (ownerFactory == null) ? this.fragment.getDefaultViewModelProviderFactory() : ownerFactory;
        s_2.e(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }

    public ViewModelFactoryProvider(final Fragment fragment, final l_2 owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }
}
