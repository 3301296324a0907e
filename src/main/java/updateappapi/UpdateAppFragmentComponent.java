package updateappapi;

import jp.calterio.android.quocardpay.presenter.updateapp.UpdateAppFragment;

/**
 * The injector UpdateAppBaseFragment casts its component to; app.di.DaggerAppComponent implements it.
 */
public interface UpdateAppFragmentComponent {
    void injectUpdateAppFragment(UpdateAppFragment updateAppFragment);
}
