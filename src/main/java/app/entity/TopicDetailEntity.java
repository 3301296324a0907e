/*
 * Holds a topic's content type and body, which applyToTopic lays over a list-level Topic.
 * ContentType is a sealed hierarchy with three singleton variants, Text, Html and Image, each
 * reached through INSTANCE and compared by identity.
 */
package app.entity;

import app.model.Topic;

import java.io.Serializable;
import java.util.Date;

public record TopicDetailEntity(String topicId, ContentType contentType, String body) {

    /**
     * お知らせのコンテントタイプ.
     */
    public static abstract sealed class ContentType implements Serializable {
        private ContentType() {
            super();
        }

        public static final class Text extends ContentType {
            public static final Text INSTANCE = new Text();

            private Text() {
                super();
            }
        }

        public static final class Html extends ContentType {
            public static final Html INSTANCE = new Html();

            private Html() {
                super();
            }
        }

        public static final class Image extends ContentType {
            public static final Image INSTANCE = new Image();

            private Image() {
                super();
            }
        }
    }

    /**
     * Builds a new Topic whose id, title, read flag and publish dates come from baseTopic and
     * whose content type and body come from this record. Only getters are called on baseTopic.
     */
    public final Topic applyToTopic(Topic baseTopic) {
        String topicId = baseTopic.getTopicId();
        String title = baseTopic.getTitle();
        boolean isRead = baseTopic.isRead();
        ContentType contentType = this.contentType;
        Date publishBegin = baseTopic.getPublishBegin();
        Date publishEnd = baseTopic.getPublishEnd();
        String body = this.body;
        // The arguments follow the Topic constructor order, with isRead sixth and body last.
        return new Topic(topicId, title, contentType, publishBegin, publishEnd, isRead, body);
    }

    @Override
    public String toString() {
        return "TopicDetailEntity(topicId=" + topicId + ", contentType=" + contentType + ", body=" + body + ")";
    }
}
