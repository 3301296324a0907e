package jp.calterio.android.quocardpay.presenter.launch;

/**
 * Google Play services can't be used; the launch stops and shows where to get them.
 */
public final class GoogleApiAvailabilityException extends GooglePlayException {
    public GoogleApiAvailabilityException(GoogleApiAvailabilityResult.Failure failure) {
        // Only the page URL is kept; the Failure itself is not stored.
        super(failure.getUrl());
    }
}
