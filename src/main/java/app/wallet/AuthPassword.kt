package app.wallet

import java.security.SecureRandom

/**
 * The wallet's password (NINSYO_PASSWD), made once on the device and stored.
 */
data class AuthPassword(val value: String) {
    companion object {
        private const val CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        private const val LENGTH = 16

        fun generate(): AuthPassword {
            // The value is a credential. 62 symbols in each of 16 places give about 95 bits.
            val random = SecureRandom()
            return AuthPassword(String(CharArray(LENGTH) { CHARS[random.nextInt(CHARS.length)] }))
        }
    }
}
