package contract;

import jp.calterio.android.quocardpay.presenter.menu.mailupdate.MailUpdateActivity;

/**
 * The injector HiltBaseActivity casts its component to; app.di.DaggerAppComponent implements it.
 */
public interface ActivityComponent {
    void inject(MailUpdateActivity mailUpdateActivity);
}
