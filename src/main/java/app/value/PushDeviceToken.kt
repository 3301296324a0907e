package app.value

/**
 * The device's push notification token, sent to the server as KAIIN_BIKO5.
 */
data class PushDeviceToken(val value: String)
