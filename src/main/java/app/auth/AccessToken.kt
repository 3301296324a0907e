package app.auth

/**
 * An access token issued by aif1000, sent as "Authorization: Bearer <value>".
 */
data class AccessToken(val value: String) {
    companion object {
        /**
         * Shared, so empty() allocates nothing per call.
         */
        private val EMPTY = AccessToken("")

        /**
         * The "no token yet" value; equal to every other empty token.
         */
        fun empty(): AccessToken = EMPTY
    }
}
