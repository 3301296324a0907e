package di;

import jp.calterio.android.quocardpay.presenter.main.MainActivity;

/**
 * The injector BaseHiltActivity casts its component to; app.di.DaggerAppComponent implements it.
 */
public interface ActivityInjector {
    void inject(MainActivity mainActivity);
}
