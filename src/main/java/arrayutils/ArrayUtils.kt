package arrayutils

/**
 * Creates an array of [size] nulls with the same component type as [reference].
 */
fun <T> newArrayOfNulls(reference: Array<T>, size: Int): Array<T> {
    // The unchecked cast holds because the component type is taken from the runtime class of
    // reference.
    @Suppress("UNCHECKED_CAST")
    return java.lang.reflect.Array.newInstance(
        reference.javaClass.componentType, size
    ) as Array<T>
}

/**
 * Validates that [toIndex] is not greater than [size] and does nothing otherwise.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    // toIndex equal to size is allowed because toIndex is exclusive.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}
