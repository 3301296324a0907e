package functions;

import app.model.CampaignInfo;

/**
 * What a tap on a campaign row's button does with that row's campaign.
 */
public interface ItemClickAction {
    /**
     * Receives the row's campaign itself, so callers need no list lookup.
     */
    void invoke(CampaignInfo item);
}
