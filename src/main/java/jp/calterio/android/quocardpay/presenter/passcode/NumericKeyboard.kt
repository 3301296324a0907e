/*
 * Provides an on-screen digit pad that types into a TextView named by a layout attribute, instead
 * of the system keyboard. The constructor reads the attributes, inflates the keys into this layout
 * and routes every key's click to onClick. onAttachedToWindow then finds the target and opens an
 * InputConnection to it, so key presses only work after attachment. Digits are committed,
 * backspace deletes and the fingerprint key only calls the supplied callback.
 */
package jp.calterio.android.quocardpay.presenter.passcode

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TableLayout
import android.widget.TextView
import androidx.core.content.res.getResourceIdOrThrow
import jp.calterio.android.quocardpay.R
import app.di.StyleableAttrs

class NumericKeyboard(context: Context, attrs: AttributeSet?) : TableLayout(context, attrs),
    View.OnClickListener {
    /**
     * This is set in onAttachedToWindow. A digit or backspace click before attachment throws
     * because it is still uninitialized.
     */
    private lateinit var inputConnection: InputConnection

    var onClickFingerprint: (() -> Unit)? = null

    private val keyMap = mapOf(
        R.id.numericKey0 to "0",
        R.id.numericKey1 to "1",
        R.id.numericKey2 to "2",
        R.id.numericKey3 to "3",
        R.id.numericKey4 to "4",
        R.id.numericKey5 to "5",
        R.id.numericKey6 to "6",
        R.id.numericKey7 to "7",
        R.id.numericKey8 to "8",
        R.id.numericKey9 to "9"
    )

    private val targetViewId: Int
    private val showFingerprintKey: Boolean

    init {
        val array = context.obtainStyledAttributes(attrs, StyleableAttrs.switchItemAttrs)
        // ターゲットのViewのID
        targetViewId = array.getResourceIdOrThrow(1)
        // Index 0 is optional and defaults to hiding the fingerprint key. Index 1 above throws if
        // the target ID attribute is missing.
        showFingerprintKey = array.getBoolean(0, false)
        array.recycle()

        val view = View.inflate(context, R.layout.pass_code_numeric_keyboard, this)

        keyMap.keys.forEach {
            view.findViewById<View>(it).setOnClickListener(this)
        }
        view.findViewById<View>(R.id.numeric_key_backspace).setOnClickListener(this)
        view.findViewById<View>(R.id.numeric_key_fingerprint).setOnClickListener(this)
        view.findViewById<View>(R.id.numeric_key_fingerprint).visibility =
            if (showFingerprintKey) View.VISIBLE else View.GONE
        showDividers = SHOW_DIVIDER_BEGINNING or SHOW_DIVIDER_MIDDLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The target is searched within the parent's subtree, so it must sit under this keyboard's
        // parent, and that parent must be a View.
        val target = (parent as View).findViewById<TextView>(targetViewId)
        // ソフトキーボードの表示を抑制
        target.isFocusable = false
        inputConnection = target.onCreateInputConnection(EditorInfo())
    }

    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            R.id.numeric_key_backspace -> {
                // This removes one character before the cursor and none after it.
                inputConnection.deleteSurroundingText(1, 0)
            }
            R.id.numeric_key_fingerprint -> {
                onClickFingerprint?.invoke()
            }
            else -> {
                if (keyMap.containsKey(v.id)) {
                    // For example, a tap on numericKey7 commits "7", and cursor position 1 places
                    // the cursor just after it.
                    inputConnection.commitText(keyMap[v.id] ?: return, 1)
                }
            }
        }
    }
}
