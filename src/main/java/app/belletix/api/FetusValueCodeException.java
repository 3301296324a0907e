package app.belletix.api;

import gb.s_2;

import java.util.Date;

import jp.calterio.android.quocardpay.data.service.SyoriStsLabel;

public final class FetusValueCodeException extends SyoriStatusException {
    /**
     * Date is mutable and is stored and returned without a copy, so changes through either end are
     * shared.
     */
    private final Date startDate;

    public FetusValueCodeException(SyoriStsLabel lbl, String detail, Date startDate) {
        super(lbl, detail);
        s_2.f(lbl, "lbl");
        s_2.f(detail, "detail");
        s_2.f(startDate, "startDate");
        this.startDate = startDate;
    }

    public final Date getStartDate() {
        return startDate;
    }
}
