/*
 * Singleton supplier that always returns ScreenName.Launch; onCreateView hands it to screen
 * tracking so that this screen is reported under that name.
 */
package jp.calterio.android.quocardpay.presenter.launch;

import kotlin.jvm.internal.Lambda;

import app.analytics.ScreenName;

final class LaunchScreenSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final LaunchScreenSupplier INSTANCE = new LaunchScreenSupplier();

    @Override
    public final ScreenName invoke() {
        return ScreenName.Launch;
    }

    LaunchScreenSupplier() {
        super(0);
    }
}
