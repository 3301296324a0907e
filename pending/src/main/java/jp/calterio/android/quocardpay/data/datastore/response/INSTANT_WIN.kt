package jp.calterio.android.quocardpay.data.datastore.response

import entity.InstantWinEntity
import app.model.CampaignId
import app.model.EntryResult
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import util.parseDate
import util.toUrl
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
     * EntryResult.valueOf throws IllegalArgumentException when ENTRY_STATUS, including the empty
     * default, matches no constant; only an image URL problem is tolerated.
     */
    override fun toEntity(): InstantWinEntity = InstantWinEntity(
        campaignId = CampaignId.of(CAMPAIGN_ID),
        title = TITLE,
        description = DESCRIPTION,
        entryStartDate = START_DATE_TIME.parseDate("yyyyMMddhhmm"),
        entryEndDate = END_DATE_TIME.parseDate("yyyyMMddhhmm"),
        imageUrl = try {
            // A malformed or empty IMAGE_URL yields a null imageUrl instead of failing the whole
            // entity.
            IMAGE_URL.toUrl()
        } catch (e: MalformedURLException) {
            null
        },
        entryResult = EntryResult.valueOf(ENTRY_STATUS)
    )
}
