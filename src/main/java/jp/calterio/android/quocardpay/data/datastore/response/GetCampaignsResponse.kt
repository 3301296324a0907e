/*
 * Reads a Simple XML RESPONSE document into status fields and a list of CAMPAIGN entries, then
 * turns those entries into campaign entities. With strict = false, unknown elements are skipped.
 */
package jp.calterio.android.quocardpay.data.datastore.response

import app.entity.CampaignEntity
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "RESPONSE", strict = false)
data class GetCampaignsResponse(
    @field:Element(required = true)
    override var SYORI_STS: String = "",

    @field:Element(required = false)
    override var ERR_KOMOKU_MEI: String = "",

    @field:Element(required = true)
    override var SYOSAI_CD: String = "",

    @field:ElementList(entry = "CAMPAIGN", inline = true, required = false, type = CAMPAIGN::class)
    var items: List<CAMPAIGN> = ArrayList()

) : PiApiResponse {

    // 要素が空の時のメッセージを生成する（インデックス → 要素名 → メッセージ）
    private val emptyMsg: (Int) -> (String) -> () -> String = { index ->
        { name ->
            { "$name[$index] is Empty: detail = [\n$this\n]" }
        }
    }

    fun toEntityList(): List<CampaignEntity> = items.mapIndexed { index, item ->
        emptyMsg(index)
        // A null campaign gives null here, and filterNotNull drops it. The result can therefore be
        // shorter than items, and empty items yield an empty list.
        item.campaign?.toEntity()
    }.filterNotNull()
}
