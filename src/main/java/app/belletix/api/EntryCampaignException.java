package app.belletix.api;

import gb.s_2;

import jp.calterio.android.quocardpay.data.service.SyoriStsLabel;

public final class EntryCampaignException extends SyoriStatusException {
    /**
     * Kept beside the label and detail, and returned by getErrorReason exactly as passed in.
     */
    private final String errorReason;

    public EntryCampaignException(SyoriStsLabel lbl, String detail, String errorReason) {
        super(lbl, detail);
        s_2.f(lbl, "lbl");
        s_2.f(detail, "detail");
        s_2.f(errorReason, "errorReason");
        this.errorReason = errorReason;
    }

    public final String getErrorReason() {
        return errorReason;
    }

}
