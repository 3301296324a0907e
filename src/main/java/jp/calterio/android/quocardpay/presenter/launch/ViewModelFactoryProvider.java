/*
 * Chooses the factory that builds the view model: the owner's default factory when the owner
 * offers one, otherwise the fragment's own default factory. Reading owner resolves the shared
 * Lazy.
 */
package jp.calterio.android.quocardpay.presenter.launch;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelFactoryProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    final Fragment fragment;
    final Lazy owner;

    @Override
    public final ViewModelProvider.Factory invoke() {
        final ViewModelStoreOwner owner = (ViewModelStoreOwner) this.owner.getValue();
        final androidx.lifecycle.HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory)owner) : null;
        // With LaunchFragment the owner is the fragment itself, a
        // HasDefaultViewModelProviderFactory, so this branch is taken; the fallback below applies
        // only when that getter returns null.
        final ViewModelProvider.Factory ownerFactory = (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
        final ViewModelProvider.Factory factory = (ownerFactory == null) ? this.fragment.getDefaultViewModelProviderFactory() : ownerFactory;
        // Even after the fallback the factory must be non-null; a null factory throws here and
        // never reaches view model creation.
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }

    public ViewModelFactoryProvider(final Fragment fragment, final Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }
}
