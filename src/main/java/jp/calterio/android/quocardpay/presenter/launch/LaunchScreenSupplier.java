package jp.calterio.android.quocardpay.presenter.launch;

import gb.t_2;

import app.analytics.ScreenName;

/**
 * Gives screen tracking the name Launch for this fragment. It holds no state, so a single shared
 * instance is enough.
 */
final class LaunchScreenSupplier extends t_2 implements fb.a_2 {
    public static final LaunchScreenSupplier INSTANCE = new LaunchScreenSupplier();

    @Override
    public final ScreenName invoke() {
        return ScreenName.Launch;
    }

    LaunchScreenSupplier() {
        super(0);
    }
}
