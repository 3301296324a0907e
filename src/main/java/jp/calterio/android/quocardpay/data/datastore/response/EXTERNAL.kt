/*
 * Reads one campaign XML element whose fields are all optional strings and converts it to an
 * ExternalCampaignEntity for the ICAMPAIGN toEntity contract, turning the id, dates and links into
 * typed values.
 */
package jp.calterio.android.quocardpay.data.datastore.response

import app.util.DateExtKt.parseDate
import app.util.UrlExtKt.toUrl
import java.net.MalformedURLException
import app.entity.ExternalCampaignEntity
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import app.model.CampaignId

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
     * Both dates use the pattern yyyyMMddHHmm, where HH is the 24-hour clock field.
     */
    override fun toEntity(): ExternalCampaignEntity {
        // Arguments are positional, so reordering them would put values into the wrong constructor
        // parameters.
        return ExternalCampaignEntity(
            CampaignId.COMPANION.create(this.CAMPAIGN_ID),
            this.TITLE,
            this.DESCRIPTION,
            parseDate(this.START_DATE_TIME, "yyyyMMddHHmm"),
            parseDate(this.END_DATE_TIME, "yyyyMMddHHmm"),
            try {
                // A malformed image address becomes null instead of failing the whole conversion,
                // while any other exception from toUrl still propagates.
                toUrl(this.IMAGE_URL)
            } catch (e: MalformedURLException) {
                null
            },
            try {
                // The link is handled the same way, so a malformed link alone also becomes null.
                toUrl(this.EXTERNAL_LINK)
            } catch (e: MalformedURLException) {
                null
            }
        )
    }
}
