package common

/** How a launch step went, for DebugLog. */
enum class LogStatus {
    /**
     * logResult never gives NOTHING, so it must be passed in directly.
     */
    NOTHING,
    SUCCESS,
    FAIL,
}
