package jp.calterio.android.quocardpay.data.datastore.response

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Wallet通貨チャージレスポンス
 *
 */
@Root(name = "RESPONSE", strict = false)
data class WalletChargeResponse(
    /** 処理ステータス */
    @field:[Element(required = true)]
    override var SYORI_STS : String = "",

    /** エラー項目名 */
    @field:[Element(required = false)]
    override var ERR_KOMOKU_MEI : String = "",

    /** 詳細コード */
    @field:[Element(required = true)]
    override var SYOSAI_CD : String = ""

) : PiApiResponse
