package app.topicdetail;

import androidx.lifecycle.LiveData;

import app.model.Topic;

/**
 * What the topic detail screen shows: one topic, with its title, date and body.
 */
public interface BaseTopicViewModel {
    /**
     * LiveData gives a newly attached observer the last topic set, then each new one.
     */
    LiveData<Topic> getTopic();
}
