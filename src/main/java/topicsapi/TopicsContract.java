package topicsapi;

import action.ActionFactory;
import app.error.ErrorInfo;
import app.model.Topic;

/**
 * What the topics screens ask of the topics view model: the list, the choice of one topic and the
 * new-topic check, and the events they answer.
 */
public interface TopicsContract {
    void loadTopics();

    /** Loads the chosen topic's detail; the loaded topic comes out of {@link #getNewTopicSink()}. */
    void selectTopic(Topic selectedTopic);

    void checkNewTopic();

    ActionFactory.MessageStream<ErrorInfo> getFetchErrors();

    ActionFactory.MessageStream<ErrorInfo> getSelectErrors();

    /** The selected topics, with their detail loaded. */
    ActionFactory.MessageStream<Topic> getNewTopicSink();
}
