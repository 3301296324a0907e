/*
 * Application subclass that, when the process starts, runs the Hilt base class's onCreate, then
 * starts the AppsFlyer SDK, initialises the Log companion and configures Firebase Remote Config,
 * in that order.
 */
package jp.calterio.android.quocardpay;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import aa.Log;

import app.di.HiltBaseApplication;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.google.firebase.FirebaseApp;

/**
 * Overrided Application Class
 */
public final class BelletixPayApplication extends HiltBaseApplication {

  @Override
  public void onCreate() {
    // Runs first, so the base class finishes its own setup before any SDK below starts.
    super.onCreate();
    // AppsFlyer 初期化処理
    initAppsFlyer();
    // ログ機能の初期化
    Log.Companion.init(this);
    // リモートコンフィグ
    initRemoteConfig(this);
  }

  private void initAppsFlyer() {
    // initialize the AppsFlyer SDK
    AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this);
    AppsFlyerLib.getInstance().start(this);
  }

  private void initRemoteConfig(Context context) {
    FirebaseApp.initializeApp(context);
    FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    // A fetch within 720 seconds (12 minutes) of the last successful one is served from the cached
    // values instead of the server.
    FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
        // リモートコンフィグの取得間隔
        .setMinimumFetchIntervalInSeconds(720L)
        .build();
    firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
  }
}
