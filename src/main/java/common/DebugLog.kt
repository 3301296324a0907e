/*
 * Writes launch-step trace lines under one Timber tag. Each overload builds a line of the form
 * "phase status position: message" and ends in the single log(String) call.
 */
package common

import timber.log.Timber

/**
 * Debug trace of the launch steps, written through Timber (nothing is planted in release builds).
 */
object DebugLog {
    @JvmStatic
    fun log(message: String) {
        Timber.tag(TAG).d(message)
    }

    @JvmStatic
    fun logMessage(message: String) {
        log(message)
    }

    @JvmStatic
    fun log(phase: LogPhase, status: LogStatus, position: LogPosition, message: String) {
        log("$phase $status $position: $message")
    }

    @JvmStatic
    fun logStep(phase: LogPhase, status: LogStatus, position: LogPosition) {
        log("$phase $status $position")
    }

    @JvmStatic
    fun logResult(phase: LogPhase, success: Boolean, position: LogPosition, message: String) {
        // For example, logResult(INIT, false, END, "x") writes "INIT FAIL END: x".
        log(phase, if (success) LogStatus.SUCCESS else LogStatus.FAIL, position, message)
    }

    private const val TAG = "Launch"
}
