package jp.calterio.android.quocardpay.data.datastore.response

import app.auth.AccessToken
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * 再獲得レスポンス
 *
 */
@Root(name = "RESPONSE", strict = false)
data class RequestNewTokenResponse(

    /** 処理ステータス */
    @field:[Element(required = true)]
    override var SYORI_STS : String = "",

    /** エラー項目名 */
    @field:[Element(required = false)]
    override var ERR_KOMOKU_MEI : String = "",

    /** 詳細コード */
    @field:[Element(required = true)]
    override var SYOSAI_CD : String = "",

    /** アクセストークン */
    @field:[Element(required = false)]
    var ACC_TOKEN : String = ""

) : PiApiResponse {

    /**
     * アクセストークンに変換する
     *
     */
    fun toToken() = AccessToken(ACC_TOKEN)
}
