package jp.calterio.android.quocardpay.presenter.launch

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import io.reactivex.Single

/**
 * Checks that Google Play services can be used on this device (push and remote config rest on
 * them). A failure carries the store page of the services.
 */
class CheckGoogleApiAvailability(private val context: Context) {
    fun check(): Single<GoogleApiAvailabilityResult> =
        Single.fromCallable {
            val status = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context)
            if (status == ConnectionResult.SUCCESS) {
                GoogleApiAvailabilityResult.Success
            } else {
                GoogleApiAvailabilityResult.Failure(status, PLAY_SERVICES_URL)
            }
        }

    companion object {
        const val PLAY_SERVICES_URL = "https://play.google.com/store/apps/details?id=com.google.android.gms"
    }
}
