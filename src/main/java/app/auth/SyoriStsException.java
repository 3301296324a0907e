package app.auth;

import gb.s_2;

import jp.calterio.android.quocardpay.data.service.SyoriStsLabel;

/**
 * 処理ステータス例外。
 */
public final class SyoriStsException extends ApiException {

    private final SyoriStsLabel label;

    public SyoriStsException(SyoriStsLabel lbl, String str) {
        // Mask 2 forces the cause to null; the detail string becomes the message.
        super(str, null, 2, null);
        s_2.f(lbl, "lbl");
        // Both label and detail are required; a null detail fails here.
        s_2.f(str, "detail");
        label = lbl;
    }

    @Override
    public SyoriStsLabel getLabel() {
        return label;
    }
}
