package common

import action.ActionFactory.MessageStream
import android.content.Intent
import jp.calterio.android.quocardpay.presenter.launch.LaunchDestination

/**
 * What LaunchFragment asks of its view model: it hands in the launch intent and follows the three
 * channels.
 */
interface LaunchViewModelType {
    /** Destinations held back until the user closes the unsupported-OS dialog. */
    val pendingDestinationChannel: MessageStream<LaunchDestination?>

    /** Destinations to go to now. */
    val destinationChannel: MessageStream<LaunchDestination?>

    /** A launch message to show first, with the destination that follows it. */
    val errorChannel: MessageStream<Pair<String, LaunchDestination?>>

    /** Continues to dest, after a launch message if remote config has one. */
    fun showDestination(dest: LaunchDestination)

    /** Goes to dest at once. */
    fun queueDestination(dest: LaunchDestination)

    /**
     * Returns nothing. The destination or message that follows comes back on the channels above.
     */
    fun onIntentReceived(intent: Intent)
}
