/*
 * A response type with an error reason becomes an EntryCampaignException tagged with the
 * EntryCampaignError label.
 */
package jp.calterio.android.quocardpay.data.datastore.response

import jp.calterio.android.quocardpay.data.service.SyoriStsLabel

import app.belletix.api.EntryCampaignException

interface HasEntryCampaignError {

    var ERROR_REASON: String

    fun toException(): EntryCampaignException {
        val entryCampaignError = SyoriStsLabel.EntryCampaignError.INSTANCE
        // The reason goes into the message and also into its own field.
        return EntryCampaignException(entryCampaignError, "$entryCampaignError:reason[$ERROR_REASON]", ERROR_REASON)
    }
}
