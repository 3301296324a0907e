/*
 * Holds one topic list row and turns it into a Topic whose content type is fixed to Html and whose
 * body is null; TopicDetailEntity.applyToTopic can later supply both.
 */
package app.entity;

import app.model.Topic;

import java.util.Date;

public record TopicListEntity(String topicId, String title, Date publishBeginDate, Date publishEndDate, boolean isRead) {

    public final Topic toTopic() {
        return new Topic(topicId(), title(), TopicDetailEntity.ContentType.Html.INSTANCE, publishBeginDate(), publishEndDate(), isRead(), null);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier chain. topicId, title and publishBeginDate are hashed
        // directly and must be non-null, while a null publishEndDate counts as 0.
        int result = ((topicId.hashCode() * 31 + title.hashCode()) * 31 + publishBeginDate.hashCode()) * 31;
        result = (result + (publishEndDate == null ? 0 : publishEndDate.hashCode())) * 31;
        return result + (isRead ? 1 : 0);
    }

    @Override
    public String toString() {
        return "TopicListEntity(topicId=" + topicId + ", title=" + title + ", publishBeginDate=" + publishBeginDate
                + ", publishEndDate=" + publishEndDate + ", isRead=" + isRead + ")";
    }
}
