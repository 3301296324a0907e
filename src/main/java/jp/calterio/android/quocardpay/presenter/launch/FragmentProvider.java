package jp.calterio.android.quocardpay.presenter.launch;

import androidx.fragment.app.Fragment;

import gb.t_2;

/**
 * Supplies the fragment itself as the owner of the view-model store, so the view model is scoped
 * to this fragment and not to its activity.
 */
public final class FragmentProvider extends t_2 implements fb.a_2 {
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
