package app.model;

import gb.j_2;
import gb.s_2;

public final class QuoValueLabelled extends LabeledResult {
    private final ValueCodeType lbl;

    @Override
    public ValueCodeType getLabel() {
        return lbl;
    }

    public QuoValueLabelled(NegativeQuoValueData quoValue, ValueCodeType lbl) {
        // Builds the base with the converted quo value and the fixed argument 2; quoValue is
        // converted before the null check below runs.
        super(NegativeQuoValueDatas.convert(quoValue), null, 2, null);
        s_2.f(quoValue, "quoValue");
        s_2.f(lbl, "lbl");
        this.lbl = lbl;
    }

    public QuoValueLabelled(NegativeQuoValueData quoValue, ValueCodeType lbl, int mask, j_2 $constructor_marker) {
        // Bit 2 of mask selects the default label NegativeValueCode and ignores the passed lbl.
        this(quoValue, (mask & 2) != 0 ? ValueCodeType.NegativeValueCode : lbl);
    }
}
