package jp.calterio.android.quocardpay.data.datastore.response

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * ユーザー更新レスポンス
 *
 */
@Root(name = "RESPONSE", strict = false)
data class UpdateUserResponse(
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
