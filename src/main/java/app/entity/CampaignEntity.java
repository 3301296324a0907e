/*
 * Converts a stored campaign record into a CampaignInfo model through toCampaign.
 */
package app.entity;

import app.model.CampaignInfo;

public interface CampaignEntity {
    CampaignInfo toCampaign();
}
