/*
 * Holds the parsed RESPONSE body of the mail update request and exposes it through PiApiResponse
 * and HasAuthenticationLockedError.
 */
package jp.calterio.android.quocardpay.data.datastore.response

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Unknown elements are ignored; a missing SYORI_STS or SYOSAI_CD fails parsing, while the other
 * two default to empty strings.
 */
@Root(name = "RESPONSE", strict = false)
data class RequestMailUpdateResponse(
    @field:Element(required = true)
    override var SYORI_STS: String = "",
    @field:Element(required = false)
    override var ERR_KOMOKU_MEI: String = "",
    @field:Element(required = true)
    override var SYOSAI_CD: String = "",
    @field:Element(required = false)
    override var QUOAPI_LOCK_REMIND_TIME: String = ""
) : PiApiResponse, HasAuthenticationLockedError
