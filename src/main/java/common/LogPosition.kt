package common

/** Whether a DebugLog line opens or closes a launch step. */
enum class LogPosition {
    /**
     * Written last in each DebugLog step, as START or END.
     */
    START,
    END,
}
