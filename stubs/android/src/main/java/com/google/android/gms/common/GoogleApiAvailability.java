// Stand-in for Google Play services' GoogleApiAvailability (play-services-base): the device's Google Play services answer that they are available.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        // Always SUCCESS, unlike the real check, which can report services missing.
        return ConnectionResult.SUCCESS;
    }
}
