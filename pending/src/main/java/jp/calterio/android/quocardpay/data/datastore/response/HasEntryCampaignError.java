package jp.calterio.android.quocardpay.data.datastore.response;

import jp.calterio.android.quocardpay.data.service.SyoriStsLabel;

import exception.EntryCampaignException;

/**
 * Responses that carry an error reason for a campaign entry failure.
 */
public interface HasEntryCampaignError {

    final class DefaultImpls {
        /**
         * The error reason appears both in the message text and as the exception's own field.
         */
        public static EntryCampaignException toException(HasEntryCampaignError e) {
            SyoriStsLabel.EntryCampaignError entryCampaignError = SyoriStsLabel.EntryCampaignError.INSTANCE;
            return new EntryCampaignException(entryCampaignError, entryCampaignError + ":reason[" + e.getERROR_REASON() + "]", e.getERROR_REASON());
        }
    }

    String getERROR_REASON();

    void setERROR_REASON(String str);

    EntryCampaignException toException();
}
