package jp.calterio.android.quocardpay.presenter.launch;

import kotlin.jvm.internal.Intrinsics;

/**
 * Google Play services can't be used; the launch stops and shows where to get them.
 */
public final class GoogleApiAvailabilityException extends RuntimeException {
    private final GoogleApiAvailabilityResult.Failure failure;

    public GoogleApiAvailabilityException(GoogleApiAvailabilityResult.Failure failure) {
        Intrinsics.checkNotNullParameter(failure, "failure");
        this.failure = failure;
    }

    public final String getUrl() {
        return this.failure.getUrl();
    }
}
