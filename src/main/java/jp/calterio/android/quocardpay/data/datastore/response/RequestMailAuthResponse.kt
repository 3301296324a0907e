/*
 * Holds the parsed RESPONSE body of the mail auth request and exposes it through PiApiResponse and
 * HasAuthenticationLockedError.
 */
package jp.calterio.android.quocardpay.data.datastore.response

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * SYORI_STS and SYOSAI_CD are required, so parsing fails without them; the other two stay empty
 * when absent.
 */
@Root(name = "RESPONSE", strict = false)
data class RequestMailAuthResponse(
    @field:Element(required = true)
    override var SYORI_STS: String = "",
    @field:Element(required = false)
    override var ERR_KOMOKU_MEI: String = "",
    @field:Element(required = true)
    override var SYOSAI_CD: String = "",
    @field:Element(required = false)
    override var QUOAPI_LOCK_REMIND_TIME: String = ""
) : PiApiResponse, HasAuthenticationLockedError
