package app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/**
 * What a screen does as it is shown: the soft keyboard a previous screen left open is closed.
 */
public abstract class FragmentHelper {
    public static final void hideKeyboard(Fragment fragment) {
        View focus = fragment.requireActivity().getCurrentFocus();
        View view = focus != null ? focus : fragment.getView();
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
