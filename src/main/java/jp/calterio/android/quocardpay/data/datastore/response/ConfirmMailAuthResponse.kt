/*
 * Parses the mail authentication XML RESPONSE into status, detail code, error item, lock remaining
 * time and wallet code, then toEntity turns the wallet code into a WalletEntity.
 */
package jp.calterio.android.quocardpay.data.datastore.response

import app.entity.WalletEntity
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

//mail認証レスポンス
@Root(name = "RESPONSE", strict = false)
data class ConfirmMailAuthResponse(
    @field:Element(required = true) override var SYORI_STS: String = "",
    @field:Element(required = false) override var ERR_KOMOKU_MEI: String = "",
    @field:Element(required = true) override var SYOSAI_CD: String = "",
    @field:Element(required = false) var WALLET_CD: String = "",
    @field:Element(required = false) override var QUOAPI_LOCK_REMIND_TIME: String = "",   //ロック残り時間
) : PiApiResponse, HasAuthenticationLockedError {
    /**
     * WALLET_CD is optional, so when it is absent the entity gets the field's default value.
     */
    fun toEntity() = WalletEntity(
        WALLET_CD
    )
}
