/*
 * When passed to obtainStyledAttributes, each array's order fixes every attribute's index in the
 * result, so reordering entries shifts those indices.
 */
package app.di;

import jp.calterio.android.quocardpay.R;

// Attribute resource ids, grouped as styleable arrays.
abstract public class StyleableAttrs {
    public static final int[] passCodeAttrs = new int[]{R.attr.barcodeHorizontal};
    public static final int[] switchItemAttrs = new int[]{R.attr.showFingerprintKey, R.attr.keyboardTargetView};
    public static final int[] settingAttrs = new int[]{R.attr.settingItemTitle};
}
