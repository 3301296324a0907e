/*
 * Supplies the ViewModelStore that holds the view model, taken from the shared owner Lazy; with
 * LaunchFragment this is the fragment's own store, so the view model is scoped to this fragment
 * and not to its activity.
 */
package jp.calterio.android.quocardpay.presenter.launch;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelStoreProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    final Lazy owner;

    @Override
    public final ViewModelStore invoke() {
        final ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
        // A null store throws here, before the view model lookup.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(final Lazy owner) {
        super(0);
        this.owner = owner;
    }
}
