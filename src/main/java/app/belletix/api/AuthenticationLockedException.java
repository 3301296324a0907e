/*
 * Adds an int code to the status label and detail held by SyoriStatusException; a null label or
 * detail fails construction, and the code is returned as stored.
 */
package app.belletix.api;

import kotlin.jvm.internal.Intrinsics;

import jp.calterio.android.quocardpay.data.service.SyoriStsLabel;

public final class AuthenticationLockedException extends SyoriStatusException {

    private final int code;

    public AuthenticationLockedException(SyoriStsLabel lbl, String detail, int code) {
        super(lbl, detail);
        Intrinsics.checkNotNullParameter(lbl, "lbl");
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
