/*
 * Error that wraps a cause with a NetworkErrorType label. Mask 1 passes a null message to
 * ApiException, and getLabel returns the non-null label.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

import jp.calterio.android.quocardpay.data.service.NetworkErrorType;

/**
 * ラベル例外。
 */
public final class LabelException extends ApiException {

    private final NetworkErrorType label;

    public LabelException(NetworkErrorType lbl, Throwable th) {
        super(null, th, 1, null);
        Intrinsics.checkNotNullParameter(lbl, "lbl");
        label = lbl;
    }

    @Override
    public NetworkErrorType getLabel() {
        return label;
    }
}
