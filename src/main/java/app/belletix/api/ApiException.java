/*
 * Pairs an optional cause with a non-null NetworkErrorType label returned by getLabel. The
 * two-argument constructor passes a null message and the cause to AppException, and the
 * four-argument one only decides whether the cause is kept.
 */
package app.belletix.api;

import app.model.AppException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import jp.calterio.android.quocardpay.data.service.NetworkErrorType;

/**
 * 오류 유형 라벨을 가지는 예외
 */
public final class ApiException extends AppException {

    private final NetworkErrorType label;

    public ApiException(NetworkErrorType lbl, Throwable t) {
        super((String)null, t, 1, (DefaultConstructorMarker)null);
        // The null check runs only after the AppException constructor has returned, so a null lbl
        // fails after the superclass part is built.
        Intrinsics.checkNotNullParameter(lbl, "lbl");
        this.label = lbl;
    }

    @Override
    public NetworkErrorType getLabel() {
        return this.label;
    }

    // 마스크에 표시된 원인은 null 로 대체한다
    public ApiException(NetworkErrorType lbl, Throwable t, int mask, DefaultConstructorMarker marker) {
        // Only bit 2 of mask is tested: mask 2 or 3 drops t, so mask 3 gives ApiException(lbl,
        // null), while mask 0 or 1 keeps t.
        this(lbl, (mask & 2) != 0 ? null : t);
    }
}
