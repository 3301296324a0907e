/*
 * Binds the XML RESPONSE of a single value-code lookup and turns it into either a QuoValueEntity
 * or, through the shared error interface, an exception. toEntity copies the response fields into
 * the validQuoValueEntity builder block. It uses the caller's QuoValueCode as the code.
 */
package jp.calterio.android.quocardpay.data.datastore.response

import app.entity.QuoValueEntity
import app.belletix.api.FetusValueCodeException
import app.model.QuoValueCode

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "RESPONSE", strict = false)
data class FindOneQuoValueResponse(
  @field:Element(required = true)
  override var SYORI_STS: String = "",
  @field:Element(required = false)
  override var ERR_KOMOKU_MEI: String = "",
  @field:Element(required = true)
  override var SYOSAI_CD: String = "",
  @field:Element(required = false)
  var KIKAN_ZNDK: Long = -1,
  @field:Element(required = false)
  override var KIKAN_PT_KAISI_BI: String = "",
  @field:Element(required = false)
  var KIKAN_PT_SYURYO_BI: String = "",
  @field:Element(required = false)
  var VALUE_CD: String = "",
  @field:Element(required = false)
  var VALUE_CD_NAME: String = "",
  @field:Element(required = false)
  var CARD_IMAGE_URL: String = "",
  @field:Element(required = false)
  var MESSAGE: String = "",
  @field:Element(required = false)
  var RIYO_KANOU_KMT_TR_CD: String = "",
  @field:Element(required = false)
  var RIYO_KANOU_KMT_TR: String = "",
  @field:Element(required = false)
  var KANRI_CD: String = ""
) : PiApiResponse, HasFetusValueCodeError {

  fun toEntity(qCode: QuoValueCode): QuoValueEntity {
    return validQuoValueEntity {
      // Lazy message describing an empty field of this response
      fun emptyMsg(name: String) = {
        "$name is Empty: detail = [\n${this@FindOneQuoValueResponse}\n]"
      }

      setBalance(KIKAN_ZNDK)
      // Trimmed so that whitespace around the XML text does not end up in the URL string.
      setCardImageUrlStr(CARD_IMAGE_URL.trim())
      setTitle(VALUE_CD_NAME)
      setStartDateStr(KIKAN_PT_KAISI_BI)
      setExpireDateStr(KIKAN_PT_SYURYO_BI)
      setFranchiseName(RIYO_KANOU_KMT_TR)
      setFranchiseCode(RIYO_KANOU_KMT_TR_CD)
      setMessage(MESSAGE)
      // The code comes from the caller-supplied qCode, not from VALUE_CD in this response.
      setCode(qCode.value)
      setKanriCode(KANRI_CD)
    }
  }

  /**
   * The qualified super call selects HasFetusValueCodeError's default implementation.
   */
  override fun toException(): FetusValueCodeException {
    return super<HasFetusValueCodeError>.toException()
  }
}
