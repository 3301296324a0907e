package app.model

/**
 * The values held by the wallet (apif1080).
 */
data class QuoValues(val quoValues: List<QuoValue>)
