/*
 * Function0 callback that clears the given AppSettings and then starts LaunchActivity from the
 * stored activity; invoke runs both steps in that order and returns Unit, and super(0) records the
 * zero-argument arity.
 */
package app.home;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import jp.calterio.android.quocardpay.presenter.launch.LaunchActivity;

import app.settings.AppSettings;

import kotlin.Unit;

final class LogoutAction extends Lambda implements Function0 {
  final AppSettings settings;
  final AppCompatActivity activity;

  LogoutAction(AppSettings settings, AppCompatActivity activity) {
    super(0);
    this.settings = settings;
    this.activity = activity;
  }

  public final void logoutAndLaunch() {
    settings.clear();
    LaunchActivity.Companion.start(activity);
  }

  @Override
  public Object invoke() {
    logoutAndLaunch();
    return Unit.INSTANCE;
  }
}
