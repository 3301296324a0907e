/*
 * Binding helpers that attach listeners to an EditText. One sets a focus-change listener directly;
 * the other turns the Enter key into a click callback on the text field.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewBindingAdapter {
    /**
     * Replaces any previous focus listener on the field.
     */
    public static final void setFocusListener(EditText text, View.OnFocusChangeListener listener) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(listener, "listener");
        text.setOnFocusChangeListener(listener);
    }

    public static final void setEnterKeyListener(EditText text, View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Replaces any earlier key listener on this field, since a view holds only one
        // OnKeyListener.
        text.setOnKeyListener((View view, int keyCode, KeyEvent event) -> onEnterKey(listener, view, keyCode, event));
    }

    /**
     * Fires once per Enter key press, on its up event. Returning false leaves the event
     * unconsumed, so default handling still runs.
     */
    private static final boolean onEnterKey(View.OnClickListener listener, View view, int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            listener.onClick(view);
        }
        return false;
    }
}
