/*
 * Shows and clears an error state on Material text fields. setErrorTag stores a message in the
 * layout's view tag. setErrorState later reads that message, tints the platform error indicator
 * with the alert colour, places it on the right of the inner EditText and shows the message.
 * Clearing removes the compound drawables and the error text.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.calterio.android.quocardpay.R;

public abstract class TextInputExtKt {
    public static final void clearFocusIf(TextInputEditText text, boolean clearTarget) {
        // Focus is cleared only when clearTarget is false.
        if (!clearTarget) {
            text.clearFocus();
        }
    }

    public static final void setErrorState(TextInputLayout layout, boolean isError) {
        // Stays null on the clearing path, so setError(null) removes the message.
        String target = null;
        if (isError) {
            Context context = layout.getContext();
            if (context == null) {
                return;
            }
            Drawable drawable = ContextCompat.getDrawable(context,
                    Resources.getSystem().getIdentifier("indicator_input_error", "drawable", "android"));
            if (drawable != null) {
                drawable.setTint(ContextCompat.getColor(context, R.color.alart));
                drawable.setTintMode(PorterDuff.Mode.SRC_IN);
                // Bounds must be set explicitly because setCompoundDrawables, unlike its
                // WithIntrinsicBounds variant, draws the drawable with the bounds it already has.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                EditText editText = layout.getEditText();
                if (editText != null) {
                    // Only the right-side slot is filled, and the left, top and bottom slots are
                    // cleared.
                    editText.setCompoundDrawables(null, null, drawable, null);
                }
            }
            Object tag = layout.getTag(R.id.textEditErrorMessageTag);
            if (tag instanceof String) {
                target = (String) tag;
            }
            // Without a stored message the current error text is left unchanged.
            if (target == null) {
                return;
            }
        } else {
            EditText editText = layout.getEditText();
            if (editText != null) {
                // Removes every compound drawable, not only the error icon.
                editText.setCompoundDrawables(null, null, null, null);
            }
        }
        layout.setError(target);
    }

    public static final void setErrorTag(TextInputLayout layout, String message) {
        layout.setTag(R.id.textEditErrorMessageTag, message);
    }
}
