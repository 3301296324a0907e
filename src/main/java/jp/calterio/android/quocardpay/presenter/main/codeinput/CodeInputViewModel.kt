package jp.calterio.android.quocardpay.presenter.main.codeinput

import action.ActionFactory
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.QuoValueCodes
import app.presentation.PendingLinkProvider

/**
 * The code tab: checks the typed value code and, when it is well formed, hands it on to open its
 * charge confirmation.
 */
class CodeInputViewModel : ViewModel(), PendingLinkProvider {

    /** The text of the code field (two-way bound). */
    val codeInput = MutableLiveData("")

    /** Whether the text is a well-formed value code, which enables the submit button. */
    val codeRecognized = MediatorLiveData<Boolean>().apply {
        // Re-evaluated on every change of the text while observed, so the button follows typing;
        // null text counts as empty.
        addSource(codeInput) { value = validate(it.orEmpty()) == ValidationState.Valid }
    }

    val validationState = MutableLiveData(ValidationState.None)

    private val codesToOpen = ActionFactory.createMessageStream<String>()

    /** The codes to open in the charge confirmation. */
    override fun getPendingLink(): ActionFactory.MessageStream<String> = codesToOpen

    fun clearValidation() {
        validationState.value = ValidationState.None
    }

    fun refreshValidation() {
        validationState.value = validate(codeInput.value.orEmpty())
    }

    fun submitCode() {
        val code = codeInput.value.orEmpty()
        val state = validate(code)
        validationState.value = state
        if (state == ValidationState.Valid) {
            // Only a well-formed code is sent; other input only updates the field's message.
            codesToOpen.send(code)
        }
    }

    /**
     * Format is checked before length: "ABC" gives ShortLength, while 16 or more characters that
     * aren't a value code give InvalidCode.
     */
    private fun validate(code: String): ValidationState = when {
        QuoValueCodes.toQuoValueCode(code) != null -> ValidationState.Valid
        code.length < VALUE_CODE_LENGTH -> ValidationState.ShortLength
        else -> ValidationState.InvalidCode
    }

    private companion object {
        const val VALUE_CODE_LENGTH = 16
    }
}
