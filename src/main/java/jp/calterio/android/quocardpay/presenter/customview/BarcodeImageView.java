/*
 * An image view that carries one horizontal flag, true unless the layout XML gives a value for the
 * first entry of StyleableAttrs.passCodeAttrs. The flag is read once during construction and can
 * be changed later through setHorizontal. Nothing in this class draws with it, so any orientation
 * logic belongs to the code that reads getHorizontal.
 */
package jp.calterio.android.quocardpay.presenter.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.di.StyleableAttrs;

public final class BarcodeImageView extends AppCompatImageView {
    public static final Companion Companion = new Companion(null);
    /**
     * Set to true in the three-argument constructor before any attributes are read.
     */
    private boolean horizontal;

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }
    }

    // Default-argument bridge: bit 2 drops the attributes, bit 4 resets the style attribute.
    public BarcodeImageView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public final boolean getHorizontal() {
        return this.horizontal;
    }

    /**
     * Only stores the value and does not invalidate the view, so a caller that changes it after
     * display must trigger any redraw itself.
     */
    public final void setHorizontal(boolean z) {
        this.horizontal = z;
    }

    public BarcodeImageView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attributes but replaces the style attribute with 0.
        this(context, attributeSet, 0, 4, null);
    }

    public BarcodeImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.horizontal = true;
        // With null attributes the flag keeps its true default.
        if (attributeSet != null) {
            TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.passCodeAttrs);
            Intrinsics.checkNotNullExpressionValue(typedArrayObtainStyledAttributes, "obtainStyledAttributes(...)");
            // Index 0 holds the horizontal flag.
            if (typedArrayObtainStyledAttributes.hasValue(0)) {
                // The false fallback is never used, because hasValue has already confirmed that
                // the attribute is present.
                this.horizontal = typedArrayObtainStyledAttributes.getBoolean(0, false);
            }
        }
    }
}
