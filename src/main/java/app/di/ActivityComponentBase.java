/*
 * Declares an abstract type that combines Hilt's activity component, the activity view-model
 * factory entry point, the entry point that builds fragment components and the GeneratedComponent
 * marker with the app's activity-level listener, controller and injector interfaces. The class has
 * no body, so a concrete subclass must supply each inherited abstract method.
 */
package app.di;

import app.barcode.BarcodeListener;
import app.callbacks.ActivityCallbacks;
import app.card.CardListener;
import app.content.ContentListener;
import app.dialog.DialogListener;
import app.error.ErrorListener;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.menu.MenuBinder;
import app.navigation.NavigationListener;
import app.passcode.PassCodeRegistrationListener;
import app.payment.PaymentListener;
import app.pin.PinListener;
import app.fentalia.FentaLiaActivityListener;
import app.results.ActivityResultListener;
import app.scan.ScanListener;
import app.toolbar.ToolbarController;
import app.transfer.TransferListener;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import jp.calterio.android.quocardpay.presenter.passcode.setting.PassCodeSettingActivityInjector;

/**
 * An object of a concrete subclass can be cast to any one of these interfaces, so removing an
 * interface here breaks such casts.
 */
abstract public class ActivityComponentBase implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, ActivityCallbacks,
        ActivityResultListener, ToolbarController, NavigationListener, ContentListener, MenuBinder, PinListener,
        FentaLiaActivityListener, DialogListener, PassCodeRegistrationListener,
        PassCodeSettingActivityInjector, ScanListener, PaymentListener, CardListener, TransferListener,
        BarcodeListener, ErrorListener {

}
