package createuser;

import jp.calterio.android.quocardpay.presenter.createuser.CreateUserFragment;

/**
 * Injection entry point for CreateUserFragment, implemented by the fragment component.
 */
public interface CreateUserFragmentComponent {
    void inject(CreateUserFragment fragment);
}
