/*
 * Binds a campaign-entry XML RESPONSE; callers turn it into a result entity holding WON or,
 * through the error interface, an exception.
 */
package jp.calterio.android.quocardpay.data.datastore.response

import app.entity.CampaignEntryResultEntity
import app.belletix.api.EntryCampaignException

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * strict = false makes the parser skip elements not declared here, and an optional element that is
 * absent keeps its default value.
 */
@Root(name = "RESPONSE", strict = false)
data class EntryCampaignResponse(
  @field:Element(required = true)
  override var SYORI_STS: String = "",
  @field:Element(required = false)
  override var ERR_KOMOKU_MEI: String = "",
  @field:Element(required = true)
  override var SYOSAI_CD: String = "",
  @field:Element(required = false)
  var WON: Boolean = false,
  @field:Element(required = false)
  override var ERROR_REASON: String = ""
) : PiApiResponse, HasEntryCampaignError {

  fun toEntity(): CampaignEntryResultEntity {
    return CampaignEntryResultEntity(WON)
  }

  /**
   * The qualified super call picks HasEntryCampaignError's default implementation.
   */
  override fun toException(): EntryCampaignException {
    return super<HasEntryCampaignError>.toException()
  }
}
