/*
 * Extends SyoriStatusException with an error-reason string returned by getErrorReason. The label,
 * detail and reason are each checked for null, so any null argument stops construction.
 */
package app.belletix.api;

import kotlin.jvm.internal.Intrinsics;

import jp.calterio.android.quocardpay.data.service.SyoriStsLabel;

public final class EntryCampaignException extends SyoriStatusException {
    private final String errorReason;

    public EntryCampaignException(SyoriStsLabel lbl, String detail, String errorReason) {
        super(lbl, detail);
        Intrinsics.checkNotNullParameter(lbl, "lbl");
        Intrinsics.checkNotNullParameter(detail, "detail");
        Intrinsics.checkNotNullParameter(errorReason, "errorReason");
        this.errorReason = errorReason;
    }

    public final String getErrorReason() {
        return errorReason;
    }

}
