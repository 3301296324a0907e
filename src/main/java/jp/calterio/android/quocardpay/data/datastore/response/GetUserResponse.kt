/*
 * Reads a RESPONSE XML document with status fields and the user's mail settings, and turns it into
 * a UserEntity.
 */
package jp.calterio.android.quocardpay.data.datastore.response

import app.entity.UserEntity
import app.model.MailAddressFactory
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "RESPONSE", strict = false)
data class GetUserResponse(
    @field:Element(required = true)
    override var SYORI_STS: String = "",

    @field:Element(required = false)
    override var ERR_KOMOKU_MEI: String = "",

    @field:Element(required = true)
    override var SYOSAI_CD: String = "",

    @field:Element(required = false)
    var MAIL_ADDRESS_PC: String = "",

    // 空文字が初期値（KAIIN_BIKO6 の先頭が "1" で True, else False）
    @field:Element(required = false)
    var KAIIN_BIKO6: String = "",

    @field:Element(required = false)
    var MAIL_MAGAZINE_ADMIT_FLG1: String = ""

) : PiApiResponse {

    /**
     * The address is wrapped without checks. A non-empty MAIL_MAGAZINE_ADMIT_FLG1 decides alone:
     * "1" is true and anything else is false. Otherwise only the first character of KAIIN_BIKO6
     * counts, so "10" is true and "" is false.
     */
    fun toEntity(): UserEntity = UserEntity(
        mailAddress = MailAddressFactory.INSTANCE.createUncheckedMailAddress(MAIL_ADDRESS_PC),
        hasAcceptedMailMagazine = if (MAIL_MAGAZINE_ADMIT_FLG1.isNotEmpty()) MAIL_MAGAZINE_ADMIT_FLG1 == "1" else KAIIN_BIKO6.getOrNull(0) == '1'
    )
}
