/*
 * Base of the status exceptions. It stores a non-null SyoriStsLabel, returned by the overridden
 * getLabel, and passes a non-null detail with a null cause to AppException.
 */
package app.belletix.api;

import app.model.AppException;
import kotlin.jvm.internal.Intrinsics;

import jp.calterio.android.quocardpay.data.service.SyoriStsLabel;

/**
 * 처리 상태 라벨을 가지는 예외
 */
public class SyoriStatusException extends AppException {

    private final SyoriStsLabel label;

    public SyoriStatusException(SyoriStsLabel lbl, String detail) {
        // The detail goes up with a null cause and mask 2; the label and detail checks run only
        // after this call returns.
        super(detail, null, 2, null);
        Intrinsics.checkNotNullParameter(lbl, "lbl");
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.label = lbl;
    }

    @Override
    public SyoriStsLabel getLabel() {
        return this.label;
    }
}
