/*
 * Holds an XML reply's three status strings plus USER_ID, and turns USER_ID into a CampaignUser
 * entity.
 */
package jp.calterio.android.quocardpay.data.datastore.response

import app.entity.CampaignUser
import org.simpleframework.xml.Element

data class CreateCampaignUserResponse(
    @field:Element(required = true) override var SYORI_STS: String = "",
    @field:Element(required = false) override var ERR_KOMOKU_MEI: String = "",
    @field:Element(required = true) override var SYOSAI_CD: String = "",
    @field:Element(required = false) var USER_ID: String = ""
) : PiApiResponse {

    /**
     * USER_ID is optional, so an absent element yields a CampaignUser whose userId is an empty
     * string.
     */
    fun toEntity(): CampaignUser {
        return CampaignUser(userId = this.USER_ID)
    }
}
