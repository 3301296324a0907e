package common

/** The launch step a DebugLog line belongs to. */
enum class LogPhase {
    /**
     * Enum names are written into DebugLog lines, so a rename changes the trace.
     */
    INIT,
    NEXT,
}
