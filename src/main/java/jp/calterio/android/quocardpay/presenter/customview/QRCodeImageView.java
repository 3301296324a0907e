/*
 * An AppCompatImageView subclass with no state or drawing of its own; its three constructors only
 * forward to the superclass, and the two-argument form passes mask 4 so the style attribute
 * becomes 0.
 */
package jp.calterio.android.quocardpay.presenter.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class QRCodeImageView extends AppCompatImageView {
    // Default-argument bridge: bit 2 drops the attributes, bit 4 resets the style attribute.
    public QRCodeImageView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public QRCodeImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public QRCodeImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
