package jp.calterio.android.quocardpay.presenter.main.codeinput

import app.util.TextInputExtKt
import com.google.android.material.textfield.TextInputLayout

/**
 * Shows the message for a malformed code under the code field, or clears it.
 */
fun TextInputLayout.setCodeInputError(state: ValidationState?, invalidCodeMessage: String, shortLengthMessage: String) {
    // None, Valid and null all mean there is no message to show.
    val message = when (state) {
        ValidationState.InvalidCode -> invalidCodeMessage
        ValidationState.ShortLength -> shortLengthMessage
        else -> null
    }
    // The tag is set only when there is a message; clearing turns the error state off and leaves
    // the old tag.
    if (message != null) {
        TextInputExtKt.setErrorTag(this, message)
    }
    TextInputExtKt.setErrorState(this, message != null)
}
