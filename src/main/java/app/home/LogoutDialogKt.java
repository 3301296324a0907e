/*
 * Drives logout from a confirmation dialog. startLogout shows an AlertDialog whose positive button
 * runs LogoutConfirmedAction and then logs the Logout analytics event. That action clears the
 * stored push device token and hands a LogoutAction to setupLogout, which obtains the
 * activity-scoped view model, observes its events and calls logout(). Each ResultState then shows
 * or dismisses a progress dialog, and Loading or Success runs the terminate callback, which with
 * LogoutAction clears AppSettings and starts LaunchActivity.
 */
package app.home;

import android.app.Application;
import android.content.DialogInterface;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsKt;
import app.notify.ResultState;
import provider.AppSettingsAccessor;
import app.settings.AppSettings;
import app.belletix.ui.ProgressDialogFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.MenuNavigationViewModel;

import kotlin.Unit;
import kotlin.Lazy;

public abstract class LogoutDialogKt {
  public static final void setupLogout(AppCompatActivity activity, Function0 onTerminate) {
    bindMenuViewModel(activity, onTerminate);
  }

  public static final void startLogout(AppCompatActivity activity) {
    showLogoutDialog(activity);
  }

  /**
   * Builds the three producers ViewModelLazy needs, all reading from the given activity, so the
   * view model lives in that activity's ViewModelStore. The observer is attached before logout()
   * is called so that the states logout() publishes reach handleMenuEvent.
   */
  private static final void bindMenuViewModel(AppCompatActivity activity, Function0 onTerminate) {
    final class FactoryProducer extends Lambda implements Function0 {
      FactoryProducer() {
        super(0);
      }

      @Override
      public final ViewModelProvider.Factory invoke() {
        // The cast cannot fail, because AppCompatActivity is a ComponentActivity subclass.
        ViewModelProvider.Factory defaultViewModelProviderFactory = ((ComponentActivity) activity)
            .getDefaultViewModelProviderFactory();
        // Throws NullPointerException if the platform returns null instead of passing the null on.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
      }
    }
    Function0 factoryProvider = new FactoryProducer();

    final class StoreProducer extends Lambda implements Function0 {
      StoreProducer() {
        super(0);
      }

      @Override
      public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ComponentActivity) activity).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
      }
    }
    Function0 viewModelStoreProvider = new StoreProducer();

    final class ExtrasProducer extends Lambda implements Function0 {
      ExtrasProducer() {
        super(0);
      }

      @Override
      public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
        // No extras producer is given, so the activity's default extras are used.
        Function0 extras = (Function0) null;
        if (extras != null) {
          androidx.lifecycle.viewmodel.CreationExtras extras2 = (androidx.lifecycle.viewmodel.CreationExtras) extras.invoke();
          if (extras2 != null) {
            return extras2;
          }
        }
        androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = ((ComponentActivity) activity)
            .getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
      }
    }
    Function0 creationExtrasProvider = new ExtrasProducer();
    // Nothing is created here; the first getValue looks up or creates the view model in the store,
    // and later calls return the cached instance, so both getMenuViewModel calls below see the
    // same object.
    final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MenuNavigationViewModel.class),
        viewModelStoreProvider, factoryProvider, creationExtrasProvider);

    getMenuViewModel(viewModel).getEvents().observe(activity,
        event -> handleMenuEvent(activity, onTerminate, (ResultState) event));
    getMenuViewModel(viewModel).logout();
  }

  /**
   * Forces the Lazy, creating the view model on first use, and casts the value to LogoutViewModel.
   */
  private static final LogoutViewModel getMenuViewModel(Lazy lazy) {
    return (LogoutViewModel) lazy.getValue();
  }

  /**
   * Maps each state to the progress UI: Empty shows the progress dialog, while Loading and Success
   * both dismiss it and run onTerminate, so onTerminate runs once for each Loading or Success
   * state delivered.
   */
  private static final void handleMenuEvent(AppCompatActivity activity, Function0 onTerminate, ResultState event) {
    if (event instanceof ResultState.Empty) {
      ProgressDialogFragment.Companion.showFromActivity(activity);
    } else if (event instanceof ResultState.Loading || event instanceof ResultState.Success) {
      ProgressDialogFragment.Companion.dismissFromActivity(activity);
      onTerminate.invoke();
    } else {
      // Any other ResultState subtype ends in an UnsupportedOperationException thrown inside the
      // observer.
      throw new UnsupportedOperationException();
    }
  }

  private static final void showLogoutDialog(AppCompatActivity activity) {
    final class LogoutConfirmedAction extends Lambda implements Function0 {
      LogoutConfirmedAction() {
        super(0);
      }

      /**
       * The token is cleared before the view model is bound, and LogoutAction is passed as
       * onTerminate, so AppSettings is cleared and LaunchActivity started only after a Loading or
       * Success state arrives.
       */
      public final void clearTokenAndLogout() {
        AppSettingsAccessor.Companion companion = AppSettingsAccessor.Companion;
        Application application = activity.getApplication();
        AppSettings appSettings = companion.retrieveAppSettings(application);
        appSettings.setPushDeviceToken(null);
        final LogoutAction onOkClick = new LogoutAction(appSettings, activity);
        setupLogout(activity, onOkClick);
      }

      @Override
      public Object invoke() {
        clearTokenAndLogout();
        return Unit.INSTANCE;
      }
    }
    showConfirmDialog(activity, new LogoutConfirmedAction());
  }

  /**
   * The negative button has no listener, so tapping it only dismisses the dialog and nothing else
   * happens.
   */
  private static final void showConfirmDialog(AppCompatActivity activity, Function0 onOkButtonClick) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setMessage(R.string.logout_dialog_title);
    builder.setPositiveButton(R.string.logout_dialog_positive,
        (dialog, which) -> onLogoutConfirmed(onOkButtonClick, activity, dialog, which));
    builder.setNegativeButton(R.string.logout_dialog_negative, null);
    builder.show();
  }

  /**
   * Runs the confirm action first, so binding and logout() start before the analytics event is
   * logged; the third logEvent argument is left to its Kotlin default.
   */
  private static final void onLogoutConfirmed(Function0 onOkButtonClick, AppCompatActivity activity, DialogInterface dialog, int which) {
    onOkButtonClick.invoke();
    AnalyticsKt.logEvent$default(activity, AnalyticsEvent.Logout, null, 2, null);
  }
}
