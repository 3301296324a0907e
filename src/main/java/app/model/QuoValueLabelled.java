/*
 * AppException that carries a ValueCodeType label. The superclass receives BalanceJsonKt.toJson of
 * a NegativeQuoValueData, plus null and 2.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QuoValueLabelled extends AppException {
    private final ValueCodeType lbl;

    @Override
    public ValueCodeType getLabel() {
        return lbl;
    }

    public QuoValueLabelled(NegativeQuoValueData quoValue, ValueCodeType lbl) {
        // toJson runs as the super argument, before the null checks on quoValue and lbl.
        super(BalanceJsonKt.toJson(quoValue), null, 2, null);
        Intrinsics.checkNotNullParameter(quoValue, "quoValue");
        Intrinsics.checkNotNullParameter(lbl, "lbl");
        this.lbl = lbl;
    }

    public QuoValueLabelled(NegativeQuoValueData quoValue, ValueCodeType lbl, int mask, DefaultConstructorMarker $constructor_marker) {
        // Bit 2 of mask swaps the given label for ValueCodeType.NegativeValueCode.
        this(quoValue, (mask & 2) != 0 ? ValueCodeType.NegativeValueCode : lbl);
    }
}
