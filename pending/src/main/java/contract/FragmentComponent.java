package contract;

import jp.calterio.android.quocardpay.presenter.menu.mailupdate.MailUpdateFragment;

/**
 * The injector HiltBaseFragment casts its component to; app.di.DaggerAppComponent implements it.
 */
public interface FragmentComponent {
    void inject(MailUpdateFragment mailUpdateFragment);
}
