/*
 * Turns one parsed history record into a DealEntity. Reading JIYU_CD picks the deal type, and that
 * type is cached on first access. toEntityOrThrow then joins the date and time, chooses FUYO_PT or
 * RIYO_PT as the amount, and builds a typed detail from JIYU_DET_CD. An unknown JIYU_CD or a
 * non-numeric amount throws instead of producing an entity.
 */
package jp.calterio.android.quocardpay.data.datastore.response

import app.entity.DealEntity
import app.model.Deal.DealType.Charge
import app.model.Deal.DealType.Expired
import app.model.Deal.DealType.Pay
import app.model.Deal.DealType.Repayment
import app.model.Shop
import app.util.DateExtKt.parseDate
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * strict = false lets the parser skip elements not declared here; the two optional elements keep
 * their defaults when absent, so a missing KMT_MEI becomes "----".
 */
@Root(name = "PT_RIREKI", strict = false)
data class PT_RIREKI(
    @field:Element(required = true) var TORIHIKI_BI: String = "",
    @field:Element(required = true) var TORIHIKI_TIME: String = "",
    @field:Element(required = true) var JIYU_CD: String = "",
    @field:Element(required = true) var JIYU_DET_CD: String = "",
    @field:Element(required = true) var FUYO_PT: String = "",
    @field:Element(required = true) var RIYO_PT: String = "",
    @field:Element(required = false) var KMT_MEI: String = "----",
    @field:Element(required = false) var BIKO3: String = ""
) {

    /**
     * 処理区分で取引内容の種別を特定する
     */
    val dealTypeOrThrow: DealType by lazy {
        when (JIYU_CD) {
            "06" -> {
                DealType.CHARGE
            }
            "10" -> {
                DealType.PAY
            }
            "11" -> {
                DealType.REPAYMENT
            }
            "41" -> {
                DealType.EXPIRED
            }
            else -> {
                // Any code outside the four mapped ones throws, so callers must catch this to skip
                // or reject the record.
                throw IllegalArgumentException("unexpected JIYU_CD:$JIYU_CD and JIYU_DET_CD:$JIYU_DET_CD")
            }
        }
    }

    /**
     * TORIHIKI_BI and TORIHIKI_TIME are concatenated, so an 8-digit date plus a 6-digit time gives
     * the 14 characters the yyyyMMddHHmmss pattern expects.
     */
    fun toEntityOrThrow(): DealEntity {
        return DealEntity(
            parseDate(TORIHIKI_BI + TORIHIKI_TIME, "yyyyMMddHHmmss"),
            when (dealTypeOrThrow) {
                // CHARGE and REPAYMENT read FUYO_PT, while PAY and EXPIRED read RIYO_PT; toLong
                // throws on an empty or non-numeric value, such as the "" default.
                DealType.CHARGE -> FUYO_PT.toLong()
                DealType.PAY -> RIYO_PT.toLong()
                DealType.REPAYMENT -> FUYO_PT.toLong()
                DealType.EXPIRED -> RIYO_PT.toLong()
            },
            when (dealTypeOrThrow) {
                // Each branch delegates JIYU_DET_CD to its own fromCode; only CHARGE carries
                // BIKO3, and only PAY wraps KMT_MEI in a Shop.
                DealType.CHARGE -> Charge(
                    BIKO3,
                    Charge.ChargeDetail.Companion.fromCode(JIYU_DET_CD)
                )
                DealType.PAY -> Pay(
                    Shop(KMT_MEI),
                    Pay.PayDetail.Companion.fromCode(JIYU_DET_CD)
                )
                DealType.REPAYMENT -> Repayment(
                    Repayment.RepaymentDetail.Companion.fromCode(JIYU_DET_CD)
                )
                DealType.EXPIRED -> Expired(
                    Expired.ExpiredDetail.Companion.fromCode(JIYU_DET_CD)
                )
            }
        )
    }
}
