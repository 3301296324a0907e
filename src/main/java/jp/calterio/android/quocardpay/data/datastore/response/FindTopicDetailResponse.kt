/*
 * Maps a Simple XML RESPONSE for a single notice onto a TopicDetailEntity. The notice fields are
 * optional, so an element missing from the XML leaves its field as an empty string.
 */
package jp.calterio.android.quocardpay.data.datastore.response

import app.entity.TopicDetailEntity
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "RESPONSE", strict = false)
data class FindTopicDetailResponse(
    @field:Element(required = true) override var SYORI_STS: String = "",
    @field:Element(required = false) override var ERR_KOMOKU_MEI: String = "",
    @field:Element(required = true) override var SYOSAI_CD: String = "",

    @field:Element(required = false) var OSIRASE_NO: String = "",
    @field:Element(required = false) var OSIRASE_NAIYO_SBT: String = "",
    @field:Element(required = false) var OSIRASE_NAIYO: String = ""
) : PiApiResponse {

    fun toEntity() = TopicDetailEntity(
        OSIRASE_NO,
        if (OSIRASE_NAIYO_SBT == "1")
            TopicDetailEntity.ContentType.Html.INSTANCE
        else
            TopicDetailEntity.ContentType.Text.INSTANCE,
        OSIRASE_NAIYO
    )
}
