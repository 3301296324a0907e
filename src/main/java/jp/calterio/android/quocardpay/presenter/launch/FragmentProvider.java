/*
 * Returns the fragment it was built with on every call; LaunchFragment wraps it in OwnerProvider
 * so that the fragment is the view model's owner.
 */
package jp.calterio.android.quocardpay.presenter.launch;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    final Fragment fragment;

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }

    public FragmentProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
