/*
 * Immutable campaign record implementing CampaignInfo, holding an id, title, description, start
 * and end dates, an optional image URL and an entry status. The CampaignInfo getters map straight
 * onto these fields, with getNote returning the description. isValid delegates to
 * CampaignInfo.CampaignInfoChecks.hasNote, so validity depends on that description. Prize
 * availability is fixed at true. equals and hashCode cover all seven fields, and the image URL is
 * the only one allowed to be null.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import java.net.URL;
import java.util.Date;

public final class InstantWinCampaign implements CampaignInfo {

    private final CampaignId campaignId;

    private final String title;

    private final String description;

    private final Date startDateTime;

    private final Date endDateTime;

    private final URL imageUrl;

    private final EntryResult entryStatus;

    /**
     * Every argument except url must be non-null; a null one throws from checkNotNullParameter
     * before any field is set.
     */
    public InstantWinCampaign(CampaignId campaignId, String title, String description, Date startDateTime, Date endDateTime, URL url, EntryResult entryStatus) {
        Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(startDateTime, "startDateTime");
        Intrinsics.checkNotNullParameter(endDateTime, "endDateTime");
        Intrinsics.checkNotNullParameter(entryStatus, "entryStatus");
        this.campaignId = campaignId;
        this.title = title;
        this.description = description;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.imageUrl = url;
        this.entryStatus = entryStatus;
    }

    @Override
    public String getNote() {
        return this.description;
    }

    @Override
    public CampaignId getCampaignId() {
        return this.campaignId;
    }

    @Override
    public boolean isValid() {
        // Validity is decided by the shared hasNote check on the note, which here is the
        // description.
        return CampaignInfo.CampaignInfoChecks.hasNote(this);
    }

    @Override
    public Date getStartDate() {
        return this.startDateTime;
    }

    @Override
    public boolean isPrizeAvailable() {
        // Constant: every instance reports a prize as available, whatever its dates or entry
        // status.
        return true;
    }

    @Override
    public Date getEndDate() {
        return this.endDateTime;
    }

    @Override
    public URL getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    public final EntryResult getEntryStatus() {
        return this.entryStatus;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InstantWinCampaign)) {
            return false;
        }
        InstantWinCampaign instantWinCampaign = (InstantWinCampaign) other;
        if (!Intrinsics.areEqual(this.campaignId, instantWinCampaign.campaignId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, instantWinCampaign.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, instantWinCampaign.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startDateTime, instantWinCampaign.startDateTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endDateTime, instantWinCampaign.endDateTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, instantWinCampaign.imageUrl)) {
            return false;
        }
        // Entry status is compared by reference with ==, unlike the other fields, which use
        // areEqual.
        return this.entryStatus == instantWinCampaign.entryStatus;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. Only imageUrl can be null, and
        // it then contributes 0.
        int hashCode = ((((((((((this.campaignId.hashCode() * 31) + this.title.hashCode()) * 31) + this.description.hashCode()) * 31) + this.startDateTime.hashCode()) * 31) + this.endDateTime.hashCode()) * 31) + (this.imageUrl == null ? 0 : this.imageUrl.hashCode())) * 31;
        return this.entryStatus.hashCode() + hashCode;
    }

    @Override
    public String toString() {
        return "InstantWinCampaign(campaignId=" + this.campaignId + ", title=" + this.title + ", description=" + this.description + ", startDateTime=" + this.startDateTime + ", endDateTime=" + this.endDateTime + ", imageUrl=" + this.imageUrl + ", entryStatus=" + this.entryStatus + ')';
    }
}
