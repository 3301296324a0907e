package jp.calterio.android.quocardpay.presenter.launch;

import androidx.lifecycle.n0_2;

import gb.t_2;

/**
 * Defers resolving the store owner until first use, because the fragment is still being built in
 * its constructor.
 */
public final class OwnerProvider extends t_2 implements fb.a_2 {
    final fb.a_2 $ownerProducer;

    @Override
    public final n0_2 invoke() {
        return (n0_2) this.$ownerProducer.invoke();
    }

    public OwnerProvider(final fb.a_2 producer) {
        super(0);
        this.$ownerProducer = producer;
    }
}
