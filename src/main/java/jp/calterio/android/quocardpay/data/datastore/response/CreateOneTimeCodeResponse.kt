/*
 * Parses an XML RESPONSE element into status strings and a BARCODE, then wraps the barcode as a
 * OneTimeCode entity.
 */
package jp.calterio.android.quocardpay.data.datastore.response

import app.entity.OneTimeCode
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Non-strict parsing lets extra elements in the reply pass without failing the read.
 */
@Root(name = "RESPONSE", strict = false)
data class CreateOneTimeCodeResponse(
    // 処理結果
    @field:Element(required = true) override var SYORI_STS: String = "",
    // エラー項目名
    @field:Element(required = false) override var ERR_KOMOKU_MEI: String = "",
    // 詳細コード
    @field:Element(required = true) override var SYOSAI_CD: String = "",
    // ワンタイムバーコード番号
    @field:Element(required = false) var BARCODE: String = "",
): PiApiResponse {

    /**
     * BARCODE is optional, so this can return a OneTimeCode holding an empty string.
     */
    fun toEntity(): OneTimeCode {
        return OneTimeCode(value = this.BARCODE)
    }
}
