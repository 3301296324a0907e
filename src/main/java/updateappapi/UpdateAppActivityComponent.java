package updateappapi;

import jp.calterio.android.quocardpay.presenter.updateapp.UpdateAppActivity;

/**
 * The injector UpdateAppBaseActivity casts its component to; app.di.DaggerAppComponent implements it.
 */
public interface UpdateAppActivityComponent {
    void injectUpdateAppActivity(UpdateAppActivity updateAppActivity);
}
