package ext

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * A touch on this view closes the soft keyboard, and with clearFocus also takes the focus from the
 * text field that had it (so that its input is checked).
 */
@SuppressLint("ClickableViewAccessibility")
fun View.setKeyboardHandling(clearFocus: Boolean = true) {
    setOnTouchListener { view, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            // rootView.findFocus finds the focused field anywhere in the window, not only under
            // this view.
            val focused = view.rootView.findFocus()
            if (focused != null) {
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(focused.windowToken, 0)
                if (clearFocus) focused.clearFocus()
            }
        }
        // Returning false leaves the touch to the view's own handling, so clicks and scrolling
        // still work.
        false
    }
}
