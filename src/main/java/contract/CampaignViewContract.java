package contract;

import action.ActionFactory;
import app.error.ErrorInfo;
import app.model.CampaignEntryResult;
import app.model.CampaignInfo;

/**
 * What the campaign screens ask of the campaign view model: loading the list, entering a campaign,
 * the new-campaign check, and the events they answer.
 */
public interface CampaignViewContract {
    /**
     * Returns nothing; the outcome comes back through the handlers below.
     */
    void loadCampaigns();

    void loadNewCampaignExist();

    /**
     * The entry's outcome comes back through the handlers, not as a return value.
     */
    void entryCampaign(CampaignInfo campaign);

    /** Fired when an entry is refused because the user has not given the campaign attributes yet. */
    ActionFactory.ObservableEvent getUnregisteredHandler();

    ActionFactory.MessageStream<ErrorInfo> getErrorHandler();

    ActionFactory.MessageStream<CampaignEntryResult> getCampaignCallbackHandler();

    ActionFactory.MessageStream<ErrorInfo> getEntryErrorHandler();
}
