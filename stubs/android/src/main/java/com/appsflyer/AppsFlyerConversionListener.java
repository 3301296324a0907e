// Stand-in for the AppsFlyer attribution SDK (see AppsFlyerLib): the listener type of init; the app passes none.
package com.appsflyer;

/**
 * Declares no callbacks, unlike the SDK's listener.
 */
public interface AppsFlyerConversionListener {
}
