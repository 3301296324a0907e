/*
 * Closes the soft keyboard from any View, using that view's window token to tell
 * InputMethodManager which window to hide it from.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public abstract class ViewExtKt {
    /**
     * Closes the soft keyboard that the view's window shows.
     */
    public static final void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, and then nothing is done.
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
