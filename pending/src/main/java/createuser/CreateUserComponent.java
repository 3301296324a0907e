package createuser;

import jp.calterio.android.quocardpay.presenter.createuser.CreateUserActivity;

/**
 * Injection entry point for CreateUserActivity, implemented by the activity component.
 */
public interface CreateUserComponent {
    void inject(CreateUserActivity activity);
}
