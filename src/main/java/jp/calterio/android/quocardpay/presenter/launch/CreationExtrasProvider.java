/*
 * Supplies the CreationExtras used when the view model is created: extras from the optional
 * producer win, then the owner's default extras, then the empty set, so the result is never null.
 * The owner comes from a shared Lazy, so calling this resolves it.
 */
package jp.calterio.android.quocardpay.presenter.launch;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class CreationExtrasProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    final Lazy owner;
    final kotlin.jvm.functions.Function0 extrasProducer;

    @Override
    public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
        final kotlin.jvm.functions.Function0 producer = this.extrasProducer;
        androidx.lifecycle.viewmodel.CreationExtras extras;
        // LaunchFragment passes null for the producer, so on its path this always falls through to
        // the owner's defaults.
        if (producer != null) {
            extras = (androidx.lifecycle.viewmodel.CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        final ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.owner.getValue());
        final androidx.lifecycle.HasDefaultViewModelProviderFactory hasDefaults = (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory)owner) : null;
        if (hasDefaults != null) {
            extras = hasDefaults.getDefaultViewModelCreationExtras();
        }
        else {
            extras = null;
        }
        // Empty.INSTANCE covers both an owner that offers no default extras and one whose getter
        // returns null.
        if (extras == null) {
            extras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }

    public CreationExtrasProvider(final kotlin.jvm.functions.Function0 extrasProducer, final Lazy owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }
}
