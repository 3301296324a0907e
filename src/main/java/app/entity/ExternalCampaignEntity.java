/*
 * Campaign record with an external link that implements CampaignEntity. toCampaign passes the id,
 * title, description, start and end times, image URL and link to ExternalCampaign in declaration
 * order, and toString lists all seven components.
 */
package app.entity;

import app.model.CampaignId;
import app.model.CampaignInfo;
import app.model.ExternalCampaign;

import java.net.URL;
import java.util.Date;

public record ExternalCampaignEntity(CampaignId campaignId, String title, String description, Date startDateTime, Date endDateTime, URL imageUrl, URL externalLink) implements CampaignEntity {

    @Override
    public CampaignInfo toCampaign() {
        return new ExternalCampaign(campaignId(), title(), description(), startDateTime(), endDateTime(), imageUrl(), externalLink);
    }

    @Override
    public String toString() {
        return "ExternalCampaignEntity(campaignId=" + campaignId + ", title=" + title + ", description=" + description
                + ", startDateTime=" + startDateTime + ", endDateTime=" + endDateTime + ", imageUrl=" + imageUrl
                + ", externalLink=" + externalLink + ")";
    }
}
