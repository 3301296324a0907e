package app.error2

import androidx.fragment.app.Fragment
import app.error.ErrorInfo

/** Shows the alert for an error from the server or the network, then takes its default action. */
fun Fragment.showPiAlertAndDoDefaultAction(errorInfo: ErrorInfo) = ErrorHandler.showError(this, errorInfo)
