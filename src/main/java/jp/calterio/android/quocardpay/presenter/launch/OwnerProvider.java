/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner; LaunchFragment puts this
 * in a Lazy so that the owner, the fragment itself, is produced once and shared.
 */
package jp.calterio.android.quocardpay.presenter.launch;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    final kotlin.jvm.functions.Function0 $ownerProducer;

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }

    public OwnerProvider(final kotlin.jvm.functions.Function0 producer) {
        super(0);
        this.$ownerProducer = producer;
    }
}
