/*
 * Holds a Simple XML RESPONSE with the shared status fields and a TUKA_INF block, and turns that
 * block's items into QuoValueEntity objects. Each item is converted on its own, so one bad item
 * does not stop the rest.
 */
package jp.calterio.android.quocardpay.data.datastore.response

import app.entity.QuoValueEntity
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "RESPONSE", strict = false)
data class FindQuoValuesResponse(
    @field:Element(required = true) override var SYORI_STS: String = "",
    @field:Element(required = false) override var ERR_KOMOKU_MEI: String = "",
    @field:Element(required = true) override var SYOSAI_CD: String = "",

    @field:Element(name = "TUKA_INF", required = false) var tukaInf: TUKA_INF = TUKA_INF()
) : PiApiResponse {

    // Builds an "<name>[<index>] is Empty" message for the item at the given index
    private val emptyMsgCurried: (Int) -> (String) -> () -> String = { index ->
        { name ->
            { "$name[$index] is Empty: detail = [\n$this\n]" }
        }
    }

    fun toEntityList(collectFails: (List<Throwable>) -> Unit): List<QuoValueEntity> {
        val resultList = tukaInf.items.mapIndexed { index, inf ->
            runCatching {
                emptyMsgCurried(index)
                // A throw here is kept as a failed Result for this item only.
                inf.toEntityOrThrow()
            }
        }

        // collectFails runs exactly once, with an empty list if nothing failed.
        resultList.mapNotNull { it.exceptionOrNull() }.also(collectFails)

        // Successes keep source order. For example, with three items where the second throws, this
        // returns two entities and collectFails receives one throwable.
        return resultList.mapNotNull { it.getOrNull() }
    }
}
