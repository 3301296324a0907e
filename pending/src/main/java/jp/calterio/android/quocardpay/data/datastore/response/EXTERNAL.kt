package jp.calterio.android.quocardpay.data.datastore.response

import util.parseDate
import util.toUrl
import java.net.MalformedURLException
import entity.Campaign
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import app.model.CampaignId

/**
 * Every element is optional, so a partial campaign entry parses with empty strings instead of
 * failing.
 */
@Root(strict = false)
data class EXTERNAL(
    @field:Element(required = false) var CAMPAIGN_ID: String = "",
    @field:Element(required = false) var TITLE: String = "",
    @field:Element(required = false) var DESCRIPTION: String = "",
    @field:Element(required = false) var START_DATE_TIME: String = "",
    @field:Element(required = false) var END_DATE_TIME: String = "",
    @field:Element(required = false) var IMAGE_URL: String = "",
    @field:Element(required = false) var EXTERNAL_LINK: String = ""
) : ICAMPAIGN {
    /**
     * Both dates use the pattern yyyyMMddhhmm, where hh is the 12-hour clock field.
     */
    override fun toEntity(): Campaign {
        return Campaign(
            id = CampaignId.of(this.CAMPAIGN_ID),
            title = this.TITLE,
            description = this.DESCRIPTION,
            startDate = parseDate(this.START_DATE_TIME, "yyyyMMddhhmm"),
            endDate = parseDate(this.END_DATE_TIME, "yyyyMMddhhmm"),
            imageUrl = try {
                // A malformed image URL, including an empty one, becomes null instead of aborting
                // the conversion.
                this.IMAGE_URL.toUrl()
            } catch (e: MalformedURLException) {
                null
            },
            externalLink = try {
                // A malformed external link becomes null the same way, so one bad URL never drops
                // the whole campaign.
                this.EXTERNAL_LINK.toUrl()
            } catch (e: MalformedURLException) {
                null
            }
        )
    }
}
