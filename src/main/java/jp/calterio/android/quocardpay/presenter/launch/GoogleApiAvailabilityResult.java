package jp.calterio.android.quocardpay.presenter.launch;

import kotlin.jvm.internal.Intrinsics;

/**
 * Whether Google Play services can be used; a Failure carries the page where the user can get them.
 */
public abstract class GoogleApiAvailabilityResult {
    /**
     * The private constructor keeps Success and Failure the only subclasses.
     */
    private GoogleApiAvailabilityResult() {
    }

    public static final class Success extends GoogleApiAvailabilityResult {
        /**
         * One shared instance, as Success carries no data.
         */
        public static final Success INSTANCE = new Success();

        private Success() {
        }
    }

    public static final class Failure extends GoogleApiAvailabilityResult {
        private final String url;

        public Failure(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        public final String getUrl() {
            return this.url;
        }
    }
}
