/*
 * Adds input filters and focus behaviour to EditText fields; filters are appended to the existing
 * ones, so earlier filters stay in effect.
 */
package app.util;

import android.text.InputFilter;
import android.widget.EditText;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class EditTextExtKt {
    public static final void setMaxLength(EditText text, Integer maxLength) {
        // Returning the trimmed source replaces each insertion, so typed or pasted text loses
        // leading and trailing whitespace; typing a single space inserts nothing.
        InputFilter trimFilter = (source, start, end, dest, dstart, dend) -> StringsKt.trim(source);
        InputFilter.LengthFilter lengthFilter;
        if (maxLength != null) {
            lengthFilter = new InputFilter.LengthFilter(maxLength);
        } else {
            lengthFilter = null;
        }
        InputFilter[] filters = text.getFilters();
        // Filters run in array order, so the length limit is checked on already trimmed text; a
        // null maxLength adds only the trim filter.
        text.setFilters(ArraysKt.plus(filters,
                CollectionsKt.<InputFilter>listOfNotNull(trimFilter, lengthFilter).toArray(new InputFilter[0])));
    }

    // Uses no length limit when bit 0 of the mask is set.
    public static void setMaxLength$default(EditText text, Integer maxLength, int mask, Object marker) {
        setMaxLength(text, (mask & 1) != 0 ? null : maxLength);
    }

    public static final void setAllCaps(EditText text) {
        InputFilter.AllCaps caps = new InputFilter.AllCaps();
        InputFilter[] filters = text.getFilters();
        // Each call appends one more AllCaps filter to the field.
        text.setFilters(ArraysKt.plus(filters,
                CollectionsKt.listOf(caps).toArray(new InputFilter.AllCaps[0])));
    }

    public static final void trimOnFocusLost(EditText text) {
        // Losing focus only hides the keyboard and leaves the text as it is; setting this listener
        // replaces any earlier focus listener.
        text.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                ViewExtKt.hideKeyboard(view);
            }
        });
    }
}
