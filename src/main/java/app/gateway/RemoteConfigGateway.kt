package app.gateway

import io.reactivex.Single
import java.net.URL

/**
 * Values from the remote configuration.
 */
interface RemoteConfigGateway {
    /** The link configured for a franchise code, or null. */
    fun getImageUrl(riyoKanouKmtTrCd: String): URL?

    fun getLaunchMessage(): Single<String>
}
