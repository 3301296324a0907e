package app.gateway

import io.reactivex.Single

/**
 * Whether the user allows notifications for the app.
 */
interface NotificationStatusGateway {
    /**
     * Emits true when the user allows notifications for the app.
     */
    fun fetchEnabled(): Single<Boolean>
}
