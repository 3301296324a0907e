package app.analytics

import androidx.fragment.app.Fragment
import app.log.AppLog
import java.net.URL

/**
 * Writes an event of a screen, with its parameters, to the app's debug log.
 */
object ScreenEventLogger {
    data class Params(val imageUrl: URL? = null)

    fun log(fragment: Fragment, params: Params) {
        /**
         * The data class toString prints the parameters, for example Params(imageUrl=null).
         */
        AppLog.logger.log("${fragment.javaClass.simpleName}: $params")
    }
}
