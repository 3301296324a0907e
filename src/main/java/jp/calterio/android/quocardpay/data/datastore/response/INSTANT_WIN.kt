/*
 * Holds one INSTANT_WIN XML element whose fields are all optional strings that default to empty.
 * toEntity turns it into an InstantWinCampaignEntity.
 */
package jp.calterio.android.quocardpay.data.datastore.response

import app.entity.InstantWinCampaignEntity
import app.model.CampaignId
import app.model.EntryResult
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import app.util.DateExtKt.parseDate
import app.util.UrlExtKt.toUrl
import java.net.MalformedURLException

@Root(strict = false)
data class INSTANT_WIN(

    @field:Element(required = false)
    var CAMPAIGN_ID: String = "",

    @field:Element(required = false)
    var TITLE: String = "",

    @field:Element(required = false)
    var DESCRIPTION: String = "",

    @field:Element(required = false)
    var START_DATE_TIME: String = "",

    @field:Element(required = false)
    var END_DATE_TIME: String = "",

    @field:Element(required = false)
    var IMAGE_URL: String = "",

    @field:Element(required = false)
    var ENTRY_STATUS: String = ""

) : ICAMPAIGN {

    /**
     * Both times use the pattern yyyyMMddHHmm, which is twelve digits for year, month, day, hour
     * and minute. ENTRY_STATUS must be a name that EntryResult.valueOf accepts.
     */
    override fun toEntity(): InstantWinCampaignEntity = InstantWinCampaignEntity(
        CampaignId.COMPANION.create(CAMPAIGN_ID),
        TITLE,
        DESCRIPTION,
        parseDate(START_DATE_TIME, "yyyyMMddHHmm"),
        parseDate(END_DATE_TIME, "yyyyMMddHHmm"),
        try {
            // Only MalformedURLException is caught, so a bad image URL gives a null image instead
            // of failing the whole entity.
            toUrl(IMAGE_URL)
        } catch (e: MalformedURLException) {
            null
        },
        EntryResult.valueOf(ENTRY_STATUS)
    )
}
