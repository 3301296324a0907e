/*
 * Binds a KIKAN_INF XML element to mutable fields with Simple XML. Because strict is false, child
 * elements it does not know are ignored. toEntityOrThrow copies those fields into a QuoValueEntity
 * inside a chargedQuoValueEntity builder block. The defaults -1L and "" are what optional elements
 * keep when missing, and the mapping turns them into null for the charge date and charged balance.
 */
package jp.calterio.android.quocardpay.data.datastore.response

import app.entity.QuoValueEntity
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/** レイヤ；群。	期間（有効期限）情報	*/
@Root(name = "KIKAN_INF", strict = false)
data class KIKAN_INF(
    /** 有効期間の個別残高 */
    @field:Element(required = true) var KIKAN_ZNDK_KOBETU : Long = -1L,
    /**有効期間の開始日	*/
    @field:Element(required = true) var KIKAN_PT_KAISI_BI : String = "",
    /**有効期間の終了日*/
    @field:Element(required = true) var KIKAN_PT_SYURYO_BI : String = "",

    /**ﾊﾞﾘｭｰｺｰﾄﾞ	*/
    @field:Element(required = true) var VALUE_CD : String = "",

    /**value name	*/
    @field:Element(required = false) var VALUE_CD_NAME : String = "",

    /**ﾊﾞﾘｭｰｽﾃｰﾀｽ	*/
    @field:Element(required = true) var VALUE_STS : String = "",

    /**ウォレット充当を行った日付	*/
    @field:Element(required = false) var WALLET_CHARGE_NITIJI : String = "",

    /**ウォレット充当を行ったバリューの残高	*/
    @field:Element(required = false) var WALLET_CHARGE_ZANGAKU : Long = -1L,

    @field:Element(required = false) var CARD_IMAGE_URL : String = "",


    /**メッセージ	*/
    @field:Element(required = false) var MESSAGE : String = "",

    /**利用可能加盟店ﾊﾞﾘｭｰ	*/
    @field:Element(required = false) var RIYO_KANOU_KMT_TR_CD : String = "",

    /**利用可能加盟店ﾊﾞﾘｭｰ名	*/
    @field:Element(required = false) var RIYO_KANOU_KMT_TR : String = "",

    /**	管理コード	*/
    @field:Element(required = false) var KANRI_CD : String = ""


) {
    /**
     * 変換
     */
    fun toEntityOrThrow(): QuoValueEntity {
        return chargedQuoValueEntity {
            // Copied without the -1L check used for chargedBalance, since the required element
            // replaces the default on parsing.
            balance = KIKAN_ZNDK_KOBETU
            // Trimmed so surrounding whitespace in the element text does not end up in the URL
            // string.
            cardImageUrlStr = CARD_IMAGE_URL.trim()
            title = VALUE_CD_NAME
            startDateStr = KIKAN_PT_KAISI_BI
            expireDateStr = KIKAN_PT_SYURYO_BI
            // A missing WALLET_CHARGE_NITIJI keeps "" and becomes null here rather than an empty
            // date string.
            chargedDateStr = WALLET_CHARGE_NITIJI.takeUnless { it.isEmpty() }
            // Only the -1L default maps to null, so a parsed balance of 0 stays 0.
            chargedBalance = WALLET_CHARGE_ZANGAKU.takeUnless { it == -1L }
            statusStr = VALUE_STS
            franchiseName = RIYO_KANOU_KMT_TR
            franchiseCode = RIYO_KANOU_KMT_TR_CD
            message = MESSAGE
            code = VALUE_CD
            kanriCode = KANRI_CD
        }
    }
}
