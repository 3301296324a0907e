package app.gateway

import app.model.QuoValue
import app.model.QuoValueCode
import io.reactivex.Single

/**
 * Looks up one value code before it is charged.
 */
interface QuoValueGateway {
    /**
     * Only a lookup; nothing is charged by this call.
     */
    fun getQuoValue(qCode: QuoValueCode): Single<QuoValue>
}
