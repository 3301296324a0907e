package app.model

/**
 * A mail address as the server holds it, taken without a format check.
 */
data class UncheckedMailAddress(val value: String)
