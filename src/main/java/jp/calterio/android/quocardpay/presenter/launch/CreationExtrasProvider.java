package jp.calterio.android.quocardpay.presenter.launch;

import androidx.fragment.app.k0_2;
import androidx.lifecycle.n0_2;

import gb.t_2;

import ta.l_2;

/**
 * Uses extras from the explicit producer when it gives any, then the owner's defaults, then the
 * empty constant. The result is never null.
 */
public final class CreationExtrasProvider extends t_2 implements fb.a_2 {
    final l_2 owner;
    final fb.a_2 extrasProducer;

    @Override
    public final t0.a_2 invoke() {
        final fb.a_2 producer = this.extrasProducer;
        t0.a_2 extras;
        // LaunchFragment passes null here, so in practice only the owner path is used.
        if (producer != null) {
            extras = (t0.a_2) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        final n0_2 owner = k0_2.a(this.owner);
        final androidx.lifecycle.h_2 hasDefaults = (owner instanceof androidx.lifecycle.h_2) ? ((androidx.lifecycle.h_2)owner) : null;
        if (hasDefaults != null) {
            extras = hasDefaults.getDefaultViewModelCreationExtras();
        }
        else {
            extras = null;
        }
        if (extras == null) {
            extras = t0.a_2.a_3.b;
        }
        return extras;
    }

    public CreationExtrasProvider(final fb.a_2 extrasProducer, final l_2 owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }
}
