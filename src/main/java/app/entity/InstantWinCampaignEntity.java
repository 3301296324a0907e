/*
 * Campaign record carrying an entry status instead of a link. toCampaign passes the id, title,
 * description, start and end times, image URL and entryStatus to InstantWinCampaign in declaration
 * order, and toString lists all seven components.
 */
package app.entity;

import app.model.CampaignId;
import app.model.CampaignInfo;
import app.model.EntryResult;
import app.model.InstantWinCampaign;

import java.net.URL;
import java.util.Date;

public record InstantWinCampaignEntity(CampaignId campaignId, String title, String description, Date startDateTime, Date endDateTime, URL imageUrl, EntryResult entryStatus) implements CampaignEntity {

    @Override
    public CampaignInfo toCampaign() {
        return new InstantWinCampaign(campaignId(), title(), description(), startDateTime(), endDateTime(), imageUrl(), entryStatus);
    }

    @Override
    public String toString() {
        return "InstantWinCampaignEntity(campaignId=" + campaignId + ", title=" + title + ", description=" + description
                + ", startDateTime=" + startDateTime + ", endDateTime=" + endDateTime + ", imageUrl=" + imageUrl
                + ", entryStatus=" + entryStatus + ")";
    }
}
