package app.value

/**
 * The code from the authentication mail, sent as AT_CODE or NINSYO_CODE.
 */
data class AuthCode(val value: String) {
    companion object {
        private val pattern = Regex("[0-9]{6}")

        /**
         * Throws IllegalArgumentException when the text is not a 6-digit code.
         */
        fun create(value: String): AuthCode {
            // matches needs the whole text to fit, so "1234567" and " 123456" are refused.
            require(pattern.matches(value)) { "auth code format is invalid. [$value]" }
            return AuthCode(value)
        }
    }
}
