/*
 * Declares one abstract type that gathers Hilt's fragment component interface, the fragment
 * view-model factory entry point and the GeneratedComponent marker together with the app's
 * fragment-level listener and injector interfaces. The class has no body, so a concrete subclass
 * must implement every abstract method inherited from these interfaces. One object of that
 * subclass can then be cast to any of them.
 */
package app.di;

import app.barcode.BarcodeFragmentListener;
import app.callbacks.ActivityFragmentCallbacks;
import app.campaign.CampaignListener;
import app.card.CardFragmentListener;
import app.content.FragmentInjector;
import app.deals.DealsFragmentInjector;
import app.dialog.DialogFragmentListener;
import app.error.ErrorFragmentListener;
import app.expiration.ExpirationDateListener;
import app.help.HelpFragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.history.HistoryFragmentInjector;
import app.presenter.ComponentInjector;
import app.mailsetting.MailReceiveSettingListener;
import app.fentalia.FentaLiaComponent;
import app.overview.OverviewFragmentInjector;
import app.passcode.PassCodeChangeHandler;
import app.passcoderegistration.PassCodeRegistrationFragmentListener;
import app.payment.PaymentFragmentListener;
import app.pin.PinFragmentListener;
import app.profile.ProfileFragmentInjector;
import app.pushnotification.FentaLiaFragmentListener;
import app.results.NavigationMenuListener;
import app.scan.ScanFragmentListener;
import app.toolbar.ToolbarListener;
import app.transfer.TransferFragmentListener;

import jp.calterio.android.quocardpay.presenter.passcode.setting.PassCodeSettingFragmentInjector;

/**
 * Holding all these interfaces on one type lets a single object answer each of them; removing an
 * interface here breaks any cast of that object to it.
 */
abstract public class ActivityBase implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent, ActivityFragmentCallbacks, NavigationMenuListener, ToolbarListener, CampaignListener,
        FragmentInjector, ComponentInjector, ExpirationDateListener, DealsFragmentInjector, MailReceiveSettingListener,
        FentaLiaComponent, PassCodeChangeHandler, OverviewFragmentInjector, ProfileFragmentInjector,
        HistoryFragmentInjector, HelpFragmentInjector, PinFragmentListener, FentaLiaFragmentListener,
        DialogFragmentListener, PassCodeRegistrationFragmentListener, PassCodeSettingFragmentInjector,
        ScanFragmentListener, PaymentFragmentListener, CardFragmentListener, TransferFragmentListener,
        BarcodeFragmentListener, ErrorFragmentListener {

}
