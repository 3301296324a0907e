package createuser;

import jp.calterio.android.quocardpay.presenter.createuser.CreateUserFragment;

/**
 * The injector CreateUserBaseFragment casts its component to; app.di.DaggerAppComponent implements it.
 */
public interface CreateUserFragmentComponent {
    void inject(CreateUserFragment createUserFragment);
}
