/*
 * A bordered text label for an expiry date. setExpirationDate formats the date into a string
 * resource. setAvailable switches the border and text between an active style (dark gray, bold)
 * and an inactive style (lighter colours, normal weight). After XML inflation, onFinishInflate
 * applies the active style, so the view stays active until a caller passes false.
 */
package jp.calterio.android.quocardpay.presenter.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jp.calterio.android.quocardpay.R;

import app.binding.ExpirationDateViewBinding;

public final class ExpirationDateView extends ConstraintLayout {
    private final ExpirationDateViewBinding binding;

    // Default-argument bridge: bit 2 drops the attributes, bit 4 resets the style attribute.
    public ExpirationDateView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public ExpirationDateView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public ExpirationDateView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        ExpirationDateViewBinding expirationDateViewBindingInflate = ExpirationDateViewBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(expirationDateViewBindingInflate, "inflate(...)");
        this.binding = expirationDateViewBindingInflate;
    }

    @Override // androidx.constraintlayout.widget.ConstraintLayout, android.view.ViewGroup, android.view.View
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs only for XML inflation, so a view built in code keeps its inflated background until
        // setAvailable is called.
        setAvailable(true);
    }

    public final void setAvailable(boolean z) {
        // When available, border and text both use gray272829; when unavailable they split into
        // border_gray for the border and lighttxt for the text.
        int color = z ? ContextCompat.getColor(getContext(), R.color.gray272829) : ContextCompat.getColor(getContext(), R.color.border_gray);
        int color2 = z ? ContextCompat.getColor(getContext(), R.color.gray272829) : ContextCompat.getColor(getContext(), R.color.lighttxt);
        // A new drawable is built on each call, transparent inside so that only the 1 dp outline
        // shows.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.TRANSPARENT);
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        gradientDrawable.setStroke(dpToPx(context, 1.0f), color);
        this.binding.rootLayout.setBackground(gradientDrawable);
        this.binding.textView.setTextColor(color2);
        // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL.
        this.binding.textView.setTypeface(null, z ? 1 : 0);
    }

    public final void setExpirationDate(Date date) {
        String strFormat;
        if (date != null) {
            // The pattern comes from a string resource, and Locale.JAPAN fixes month and day names
            // whatever the device locale is.
            strFormat = new SimpleDateFormat(getContext().getString(R.string.save_confirm_expired_format), Locale.JAPAN).format(date);
        } else {
            strFormat = null;
        }
        // A null date puts "-" into the template's placeholder.
        this.binding.textView.setText(getContext().getString(R.string.save_confirm_expired, strFormat == null ? "-" : strFormat));
    }

    private final int dpToPx(Context context, float f) {
        // The cast truncates: 1 dp at density 2.625 gives 2.625 px, which becomes 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, context.getResources().getDisplayMetrics());
    }
}
