/*
 * check wraps the Play services query in a deferred Single: nothing runs until it is subscribed,
 * and each subscription asks the device again.
 */
package jp.calterio.android.quocardpay.presenter.launch;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Asks the device whether Google Play services are available.
 */
public final class CheckGoogleApiAvailability {
    private final Context context;

    public CheckGoogleApiAvailability(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final Single<GoogleApiAvailabilityResult> check() {
        // Any status other than SUCCESS, including ones an update could resolve, yields a Failure
        // carrying the Play services store page.
        return Single.fromCallable(() -> GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.context) == ConnectionResult.SUCCESS
                ? GoogleApiAvailabilityResult.Success.INSTANCE
                : new GoogleApiAvailabilityResult.Failure("https://play.google.com/store/apps/details?id=com.google.android.gms"));
    }
}
