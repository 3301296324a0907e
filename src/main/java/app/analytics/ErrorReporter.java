/*
 * Routes an ErrorInfo to Firebase Analytics, to Crashlytics, to both or to neither, based on its
 * label. reportError first maps the label to an ErrorEvent and logs that as an Analytics event
 * without parameters. It then decides separately whether the Throwable goes to Crashlytics. The
 * two decisions are independent: a NetworkError label, for example, yields both an
 * ErrorNetworkConnection event and a Crashlytics record.
 */
package app.analytics;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.error.CryptoError;
import app.error.ErrorInfo;
import app.error.ErrorLabel;
import app.log.AppLog;
import kotlin.jvm.internal.Intrinsics;

import jp.calterio.android.quocardpay.data.service.NetworkErrorType;
import jp.calterio.android.quocardpay.data.service.SyoriStsLabel;

public abstract class ErrorReporter {
    /**
     * Returns the Throwable for the ParseError, MissingRequiredError, NetworkError and OtherError
     * labels, for InvalidRequest and for a null label. Any other label gives null, and nothing is
     * recorded.
     */
    private static final Throwable toCrashCause(ErrorInfo info) {
        ErrorLabel label = info.getLabel();
        if (label != NetworkErrorType.ParseError && label != NetworkErrorType.MissingRequiredError && label != NetworkErrorType.NetworkError && label != NetworkErrorType.OtherError) {
            // A null label, which ErrorInfo.factory produces for a Throwable of none of the known
            // exception types, is recorded too.
            if (Intrinsics.areEqual(label, SyoriStsLabel.InvalidRequest.INSTANCE) || label == null) {
                return info.getThrowable();
            }
            return null;
        }
        return info.getThrowable();
    }

    /**
     * Checks one label per branch. Any label not listed, including null, gives null and no
     * Analytics event. Example: Http504Error gives ErrorResponse504, not ErrorResponse5xx.
     */
    private static final ErrorEvent toAnalyticsEvent(ErrorInfo info) {
        ErrorLabel label = info.getLabel();
        if (Intrinsics.areEqual(label, SyoriStsLabel.OtherPIError.INSTANCE)) {
            return ErrorEvent.ErrorPIUnknownSyoriSts;
        }
        if (Intrinsics.areEqual(label, SyoriStsLabel.ObtainTokenError.INSTANCE)) {
            return ErrorEvent.ErrorPIObtainTokenSyoriSts;
        }
        if (label == NetworkErrorType.Http4xxError) {
            return ErrorEvent.ErrorResponse4xx;
        }
        if (label == NetworkErrorType.Http5xxError) {
            return ErrorEvent.ErrorResponse5xx;
        }
        if (label == NetworkErrorType.Http504Error) {
            return ErrorEvent.ErrorResponse504;
        }
        if (label == NetworkErrorType.TimeOut) {
            return ErrorEvent.ErrorServerTimeout;
        }
        if (label == NetworkErrorType.NetworkError) {
            return ErrorEvent.ErrorNetworkConnection;
        }
        if (label != CryptoError.EncryptFailure) {
            if (label != CryptoError.DecryptFailure) {
                return null;
            }
            return ErrorEvent.PrefErrorDecrypt;
        }
        return ErrorEvent.PrefErrorEncrypt;
    }

    /**
     * requireContext throws when the fragment is detached, but it is reached only when an
     * Analytics event was chosen.
     */
    public static final void reportError(Fragment $this$reportError, ErrorInfo info) {
        Intrinsics.checkNotNullParameter($this$reportError, "<this>");
        Intrinsics.checkNotNullParameter(info, "error");
        ErrorEvent event = toAnalyticsEvent(info);
        if (event != null) {
            AppLog.logger.log("send Analytics error event");
            // Sent under the ErrorEvent's name, for example ErrorResponse4xx, with a null
            // parameter bundle.
            FirebaseAnalytics.getInstance($this$reportError.requireContext()).logEvent(event.getName(), null);
        }
        Throwable cause = toCrashCause(info);
        if (cause != null) {
            AppLog.logger.log("send Crashlytics log");
            FirebaseCrashlytics.getInstance().recordException(cause);
        }
    }
}
