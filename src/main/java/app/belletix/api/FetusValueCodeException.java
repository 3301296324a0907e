/*
 * Extends SyoriStatusException with a start Date returned by getStartDate. The label, detail and
 * date must all be non-null; the Date is stored and returned as the same instance, so changes to
 * it are seen by every holder.
 */
package app.belletix.api;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import jp.calterio.android.quocardpay.data.service.SyoriStsLabel;

public final class FetusValueCodeException extends SyoriStatusException {
    private final Date startDate;

    public FetusValueCodeException(SyoriStsLabel lbl, String detail, Date startDate) {
        super(lbl, detail);
        Intrinsics.checkNotNullParameter(lbl, "lbl");
        Intrinsics.checkNotNullParameter(detail, "detail");
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        this.startDate = startDate;
    }

    public final Date getStartDate() {
        return startDate;
    }
}
