package r8

/**
 * A response split into its parts: the response, its status label, the error item name and the
 * detail code.
 */
data class ResultTuple<out A, out B, out C, out D>(val first: A, val second: B, val third: C, val fourth: D)
