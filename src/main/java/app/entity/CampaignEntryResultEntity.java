/*
 * Holds whether an entry won, converted to CampaignEntryResult by toResult.
 */
package app.entity;

import app.model.CampaignEntryResult;

public record CampaignEntryResultEntity(boolean won) {
    public final CampaignEntryResult toResult() {
        return new CampaignEntryResult(won);
    }

    @Override
    public int hashCode() {
        // The hash is 1 for a win and 0 otherwise.
        return won ? 1 : 0;
    }

    @Override
    public String toString() {
        return "CampaignEntryResultEntity(won=" + won + ")";
    }
}
