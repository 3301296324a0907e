/*
 * Holds an XML reply as four strings, read through the PiApiResponse and
 * HasAuthenticationLockedError interfaces whose properties it overrides.
 */
package jp.calterio.android.quocardpay.data.datastore.response

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * With strict set to false, unknown child elements are skipped and absent optional ones keep their
 * empty default.
 */
@Root(name = "RESPONSE", strict = false)
data class ConfirmMailUpdateResponse(
    @field:Element(required = true) override var SYORI_STS: String = "",
    @field:Element(required = false) override var ERR_KOMOKU_MEI: String = "",
    @field:Element(required = true) override var SYOSAI_CD: String = "",
    @field:Element(required = false) override var QUOAPI_LOCK_REMIND_TIME: String = ""
): PiApiResponse, HasAuthenticationLockedError
