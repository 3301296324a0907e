package jp.calterio.android.quocardpay.presenter.launch;

import androidx.fragment.app.k0_2;
import androidx.lifecycle.m0_2;

import gb.s_2;
import gb.t_2;

import ta.l_2;

/**
 * Reads the store when it is first needed, through the lazy owner, so the view model outlives
 * configuration changes along with the fragment.
 */
public final class ViewModelStoreProvider extends t_2 implements fb.a_2 {
    final l_2 owner;

    @Override
    public final m0_2 invoke() {
        final m0_2 viewModelStore = k0_2.a(this.owner).getViewModelStore();
        s_2.e(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(final l_2 owner) {
        super(0);
        this.owner = owner;
    }
}
