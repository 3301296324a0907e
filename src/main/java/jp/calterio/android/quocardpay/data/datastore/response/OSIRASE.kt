/*
 * Binds an OSIRASE XML element with Simple XML and converts it to a TopicListEntity. The
 * conversion parses the yyyyMMdd start date and the optional end date, and adds a read flag
 * derived from KIDOKU_FLG.
 */
package jp.calterio.android.quocardpay.data.datastore.response

import app.util.DateExtKt.parseDate
import app.entity.TopicListEntity
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/** レイヤ；群。	お知らせ情報	*/
@Root(name = "OSIRASE", strict = false)
data class OSIRASE(
    /**	お知らせ番号	*/
    @field:Element(required = true) var OSIRASE_NO: String = "",
    @field:Element(required = true) var OSIRASE_TITLE : String = "",
    /**既読フラグ	*/
    @field:Element(required = false) var KIDOKU_FLG : String = "0",   //0: not read, 1: have read
    /**開始日	表示の開始日	*/
    @field:Element(required = true) var KAISI_BI : String = "",
    /**	表示の終了日	*/
    @field:Element(required = false) var SYURYO_BI : String = ""

){


    /**
     * Only "1" counts as read; the "0" default or any other text gives false, and the value is
     * cached on first access.
     */
    val isRead : Boolean by lazy { KIDOKU_FLG == "1" }

    /**
     * An empty SYURYO_BI gives a null end date without calling parseDate, while KAISI_BI is always
     * parsed.
     */
    fun toEntity(): TopicListEntity {
       return  TopicListEntity(
            OSIRASE_NO,
            OSIRASE_TITLE,
            parseDate(KAISI_BI, "yyyyMMdd"),
            SYURYO_BI.takeIf { it.isNotEmpty() }
                ?.let { parseDate(it, "yyyyMMdd") },
            isRead
        )
    }

}
