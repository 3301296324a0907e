/*
 * Holds an externally hosted campaign and presents it through the CampaignInfo interface. The
 * description serves as the note, the start and end times serve as the campaign dates, and both
 * URLs are optional. Validity is decided by CampaignInfo.CampaignInfoChecks.hasNote applied to
 * this object, and prize availability is fixed to false. Instances compare by all seven fields.
 */
package app.model;

import java.net.URL;
import java.util.Date;

/**
 * 外部キャンペーン
 *
 * @property campaignId キャンペーンを識別するID
 * @property title キャンペーンの名称
 * @property description キャンペーンの短い説明文
 * @property startDateTime 開始日時
 * @property endDateTime 終了日時
 * @property imageUrl URLのみを保存
 * @property externalLink キャンペーンの概要情報などの外部Webサイトへのリンク
 */
public final class ExternalCampaign implements CampaignInfo {
    private final CampaignId campaignId;
    private final String title;
    private final String description;
    private final Date startDateTime;
    private final Date endDateTime;
    /**
     * Nullable, as is externalLink; neither is checked in the constructor, and both hash as 0 when
     * null.
     */
    private final URL imageUrl;
    private final URL externalLink;

    /**
     * The other five arguments are rejected when null. Start and end are stored as given, with no
     * check that start comes before end.
     */
    public ExternalCampaign(CampaignId campaignId, String title, String description, Date startDateTime, Date endDateTime, URL imageUrl, URL externalLink) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "description");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(startDateTime, "startDateTime");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endDateTime, "endDateTime");
        this.campaignId = campaignId;
        this.title = title;
        this.description = description;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.imageUrl = imageUrl;
        this.externalLink = externalLink;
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
        // Delegates to the shared interface check, passing this instance so the check can read
        // getNote.
        return CampaignInfo.CampaignInfoChecks.hasNote(this);
    }

    @Override
    public Date getStartDate() {
        return this.startDateTime;
    }

    @Override
    public boolean isPrizeAvailable() {
        // Always false for this class, whatever the field values.
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        else if (!(o instanceof ExternalCampaign)) return false;
        final ExternalCampaign externalCampaign = (ExternalCampaign) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(campaignId, externalCampaign.campaignId)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(title, externalCampaign.title)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(description, externalCampaign.description)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(startDateTime, externalCampaign.startDateTime)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(endDateTime, externalCampaign.endDateTime)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(imageUrl, externalCampaign.imageUrl)) return false;
        // Equality covers every field, including the nullable URLs, which areEqual treats as equal
        // when both are null.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(externalLink, externalCampaign.externalLink)) return false;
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

    public final URL getExternalLink() {
        return this.externalLink;
    }

    @Override
    public int hashCode() {
        int result = campaignId.hashCode();
        result = result * 31 + title.hashCode();
        result = result * 31 + description.hashCode();
        result = result * 31 + startDateTime.hashCode();
        result = result * 31 + endDateTime.hashCode();
        // A null URL contributes 0 at its step, so a campaign with no image hashes as if that
        // field's hash were 0.
        result = result * 31 + (imageUrl == null ? 0 : imageUrl.hashCode());
        result = result * 31 + (externalLink == null ? 0 : externalLink.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ExternalCampaign(campaignId=" + campaignId + ", title=" + title + ", description=" + description + ", startDateTime=" + startDateTime + ", endDateTime=" + endDateTime + ", imageUrl=" + imageUrl + ", externalLink=" + externalLink + ')';
    }

}
