/*
 * Supplies one-time payment barcodes for a given start time.
 */
package app.gateway

import app.model.OneTimeCode
import io.reactivex.Single
import java.util.Date

/**
 * One-time payment barcodes.
 */
interface OneTimeCodeGateway {
    fun getOneTimeCode(startTime: Date): Single<OneTimeCode>
}
