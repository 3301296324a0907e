// Stand-in for the AppsFlyer attribution SDK, an ad service: the served SDK does not run under Robolectric without
// its optional parts, so this plain stand-in takes the app's calls and reports nothing anywhere.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        return this;
    }

    /**
     * Does nothing here; the SDK starts reporting sessions.
     */
    public void start(Context context) {
    }
}
