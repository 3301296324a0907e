/*
 * Represents a store notice with an id, title, content type, publication window, read flag and
 * optional body. isPublishedOn decides visibility: when an end date exists, the window runs from
 * publishBegin up to 24 hours past publishEnd; without one, it is open-ended from publishBegin.
 * Instances compare by all seven fields, and the Companion holds no members.
 */
package app.model;

import app.entity.TopicDetailEntity;
import java.io.Serializable;
import java.util.Date;

/**
 * お店からのお知らせ
 *
 * @property topicId お知らせID
 * @property title お知らせのタイトル
 * @property publishBegin 配信開始日　当日を含む
 * @property publishEnd 配信終了日　当日を含む
 * @property isRead 既読になっているか
 * @property body お知らせの本体（NULLの場合は空データ）
 */
public final class Topic implements Serializable {
    private final String topicId;
    private final String title;
    private final TopicDetailEntity.ContentType contentType;
    private final Date publishBegin;
    /**
     * Nullable; null means the notice has no end and stays published from publishBegin onward.
     */
    private final Date publishEnd;
    /**
     * Part of equality, so the same notice compares unequal in its read and unread states.
     */
    private final boolean isRead;
    private final String body;

    /**
     * インスタンスの生成
     *
     * @property topicId お知らせID
     * @property title お知らせのタイトル
     * @property publishBegin 配信開始日　当日を含む
     * @property publishEnd 配信終了日　当日を含む
     * @property isRead 既読フラグ
     * @property body お知らせの本体（NULLの場合は空データ）
     */
    public Topic(String topicId, String title, TopicDetailEntity.ContentType contentType, Date publishBegin, Date publishEnd, boolean isRead, String body) {
        // topicId, title, contentType and publishBegin must be non-null; publishEnd and body may
        // be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(topicId, "topicId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentType, "contentType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(publishBegin, "publishBegin");
        this.topicId = topicId;
        this.title = title;
        this.contentType = contentType;
        this.publishBegin = publishBegin;
        this.publishEnd = publishEnd;
        this.isRead = isRead;
        this.body = body;
    }

    private final Date addOneDay(Date date) {
        // Adds exactly 86,400,000 ms, which is 24 × 60 × 60 × 1000, to the instant, independent of
        // time zone or calendar.
        return new Date(date.getTime() + 86400000L);
    }

    public final String getBody() {
        return this.body;
    }

    public final TopicDetailEntity.ContentType getContentType() {
        return this.contentType;
    }

    public final Date getPublishBegin() {
        return this.publishBegin;
    }

    public final Date getPublishEnd() {
        return this.publishEnd;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        else if (!(o instanceof Topic)) return false;
        final Topic topic = (Topic) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(topicId, topic.topicId)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(title, topic.title)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(contentType, topic.contentType)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(publishBegin, topic.publishBegin)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(publishEnd, topic.publishEnd)) return false;
        if (isRead != topic.isRead) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(body, topic.body)) return false;
        return true;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTopicId() {
        return this.topicId;
    }

    public final boolean isPublishedOn(Date date) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "date");
        Date date2 = this.publishBegin;
        Date date3 = this.publishEnd;
        // Kotlin's rangeTo builds a closed range, so both ends count: begin ≤ date ≤ end + 24 h.
        // With begin at 00:00 on day D and end at 00:00 on day D+2, a date at 00:00 on day D+3 is
        // still inside, and one millisecond later is not. Without an end, any date at or after
        // begin passes. If begin lies after end + 24 h, the range is empty and every date fails.
        return date3 != null
            ? kotlin.ranges.RangesKt.rangeTo(date2, addOneDay(date3)).contains(date)
            : date2.compareTo(date) <= 0;
    }

    @Override
    public int hashCode() {
        int result = topicId.hashCode();
        result = result * 31 + title.hashCode();
        result = result * 31 + contentType.hashCode();
        result = result * 31 + publishBegin.hashCode();
        result = result * 31 + (publishEnd == null ? 0 : publishEnd.hashCode());
        result = result * 31 + (isRead ? 1 : 0);
        // Nullable fields contribute 0 when absent, and isRead adds 1 or 0.
        result = result * 31 + (body == null ? 0 : body.hashCode());
        return result;
    }

    public final boolean isRead() {
        return this.isRead;
    }

    @Override
    public String toString() {
        return "Topic(topicId=" + topicId + ", title=" + title + ", contentType=" + contentType + ", publishBegin=" + publishBegin + ", publishEnd=" + publishEnd + ", isRead=" + isRead + ", body=" + body + ')';
    }

    public static final class TopicCompanion {
        public TopicCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private TopicCompanion() {
        }

    }

    /**
     * Shared companion instance with no members.
     */
    public static final TopicCompanion Companion = new TopicCompanion((kotlin.jvm.internal.DefaultConstructorMarker) null);

}
