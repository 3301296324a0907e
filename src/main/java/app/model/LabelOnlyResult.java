package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * AppException that carries only a ValueCodeType label. The superclass receives null, null, 3,
 * null, and the label is null-checked only after that call.
 */
public final class LabelOnlyResult extends AppException {
    private final ValueCodeType lbl;

    @Override
    public  ValueCodeType getLabel()  {
        return lbl;
    }

    public LabelOnlyResult(ValueCodeType lbl) {
        super(null, null, 3, null);
        Intrinsics.checkNotNullParameter(lbl, "lbl");
        this.lbl = lbl;
    }
}
