package intent

import android.content.Intent
import app.core.DeepLink
import jp.calterio.android.quocardpay.presenter.launch.LaunchDestination

/**
 * Reads the launch intent for LaunchViewModel.
 */
object IntentHelper {
    /**
     * A launch from the recent-apps list re-delivers the intent that first started the task; its
     * link was handled then, so the intent is not read again.
     */
    fun isIgnored(intent: Intent): Boolean =
        intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0

    /**
     * A web page that came with the intent (a push's "deeplink" extra or the intent's data) and is
     * not one of the app's own links: it is opened first, and the launch goes on behind it. The
     * app's links are routed by resolveLaunchDestination instead.
     */
    fun parseDestination(intent: Intent): LaunchDestination? {
        // The intent's data is used before the extra when both are set; with neither, there is
        // nothing to open.
        val link = intent.dataString ?: intent.getStringExtra("deeplink") ?: return null
        if (DeepLink.PARSER.parse(link) != null) return null
        val isWebPage = link.startsWith("https://") || link.startsWith("http://")
        return if (isWebPage) LaunchDestination.AuthDestination.AuthWithUrlDestination(link) else null
    }
}
