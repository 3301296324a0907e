package createuser;

import jp.calterio.android.quocardpay.presenter.createuser.CreateUserActivity;

/**
 * The injector CreateUserBaseActivity casts its component to; app.di.DaggerAppComponent implements it.
 */
public interface CreateUserComponent {
    /**
     * Fills the injected fields of CreateUserActivity; call it before they are read.
     */
    void inject(CreateUserActivity createUserActivity);
}
