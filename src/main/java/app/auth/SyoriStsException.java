/*
 * Error that carries a SyoriStsLabel and a detail message but no cause, because mask 2 nulls the
 * cause. A null label or detail is rejected after the superclass constructor runs.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

import jp.calterio.android.quocardpay.data.service.SyoriStsLabel;

/**
 * 処理ステータス例外。
 */
public final class SyoriStsException extends ApiException {

    private final SyoriStsLabel label;

    public SyoriStsException(SyoriStsLabel lbl, String str) {
        super(str, null, 2, null);
        Intrinsics.checkNotNullParameter(lbl, "lbl");
        Intrinsics.checkNotNullParameter(str, "detail");
        label = lbl;
    }

    @Override
    public SyoriStsLabel getLabel() {
        return label;
    }
}
