/*
 * Maps a Simple XML RESPONSE that lists notices onto TopicListEntity objects. The repeated OSIRASE
 * elements sit inline under RESPONSE and are gathered into items, which stays empty when the XML
 * has none.
 */
package jp.calterio.android.quocardpay.data.datastore.response

import app.entity.TopicListEntity
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "RESPONSE", strict = false)
data class FindTopicListResponse(
    @field:Element(required = true) override var SYORI_STS: String = "",
    @field:Element(required = false) override var ERR_KOMOKU_MEI: String = "",
    @field:Element(required = true) override var SYOSAI_CD: String = "",

    @field:ElementList(entry = "OSIRASE", inline = true, required = false)
    var items: MutableList<OSIRASE> = ArrayList()
) : PiApiResponse {

    // Builds an "<name>[<index>] is Empty" message for the item at the given index
    private val emptyMsg: (Int) -> (String) -> () -> String = { index ->
        { name ->
            { "$name[$index] is Empty: detail = [\n$this\n]" }
        }
    }

    /**
     * Entities come back in items order. Nothing is caught here, so if any OSIRASE conversion
     * throws, the whole call fails and no partial list is returned.
     */
    fun toEntityList(): List<TopicListEntity> = items.mapIndexed { index, osirase ->
        emptyMsg(index)
        osirase.toEntity()
    }
}
