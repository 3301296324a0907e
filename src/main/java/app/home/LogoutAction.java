package app.home;

import androidx.appcompat.app.AppCompatActivity;

import fb.a_2;

import gb.t_2;

import jp.calterio.android.quocardpay.presenter.launch.LaunchActivity;

import app.settings.AppSettings;

import ta.f0_2;

/**
 * Runs after logout ends: wipes all settings, then opens the launch screen.
 */
final class LogoutAction extends t_2 implements a_2 {
  final AppSettings settings;
  final AppCompatActivity activity;

  LogoutAction(AppSettings settings, AppCompatActivity activity) {
    super(0);
    this.settings = settings;
    this.activity = activity;
  }

  public final void logoutAndLaunch() {
    // Settings are cleared before the launch screen starts, so it sees a logged-out state.
    settings.clear();
    LaunchActivity.Companion.start(activity);
  }

  @Override
  public Object invoke() {
    logoutAndLaunch();
    return f0_2.a;
  }
}
