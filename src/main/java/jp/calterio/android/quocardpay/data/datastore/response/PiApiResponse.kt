/*
 * Mutable string fields that each implementing API response type carries.
 */
package jp.calterio.android.quocardpay.data.datastore.response

interface PiApiResponse {
    var ERR_KOMOKU_MEI: String

    var SYORI_STS: String

    var SYOSAI_CD: String
}
