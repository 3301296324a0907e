/*
 * A response type with a start date becomes a FetusValueCodeException tagged with the
 * FetusValueCode label.
 */
package jp.calterio.android.quocardpay.data.datastore.response

import jp.calterio.android.quocardpay.data.service.SyoriStsLabel

import app.util.DateExtKt

import app.belletix.api.FetusValueCodeException

interface HasFetusValueCodeError {

    var KIKAN_PT_KAISI_BI: String

    fun toException(): FetusValueCodeException {
        val fetusValueCode = SyoriStsLabel.FetusValueCode.INSTANCE
        // The start date string is read with the pattern yyyyMMdd: a four-digit year, then a
        // two-digit month and day.
        return FetusValueCodeException(fetusValueCode, "$fetusValueCode:startDate[$KIKAN_PT_KAISI_BI]", DateExtKt.parseDate(KIKAN_PT_KAISI_BI, "yyyyMMdd"))
    }
}
