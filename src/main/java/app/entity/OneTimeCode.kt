package app.entity

import java.util.Date

/**
 * The payment barcode number issued by apif1040.
 */
data class OneTimeCode(val value: String) {
    /**
     * The model code, valid from [start] for the model's fixed lifetime.
     */
    fun toOneTimeCode(start: Date): app.model.OneTimeCode {
        // The companion builds the model; start is passed through rather than taken from the
        // clock.
        val model: app.model.OneTimeCode.Companion = app.model.OneTimeCode.Companion
        return model.issue(value, start)
    }
}
