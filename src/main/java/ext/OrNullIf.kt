package ext

/**
 * Null when [predicate] holds for the receiver, else the receiver itself.
 */
inline fun <T> T.orNullIf(predicate: (T) -> Boolean): T? = if (predicate(this)) null else this
