package app.value

/**
 * The wallet's code (card number), sent to the server as CARD_NO.
 */
data class WalletCode(val value: String)
