package app.usecase;

import fb.l_2;

import g7.o_2;

import gb.s_2;

import app.core.ExecutionThreads;
import app.core.ThreadedRequestUseCase;
import app.core.UseCase;

import app.model.Topic;

import repository.TopicRepository;

/**
 * Fetches a topic from a base topic and wraps it in a response.
 */
public final class GetTopicUseCase extends ThreadedRequestUseCase {
    private final TopicRepository topicRepository;

    public GetTopicUseCase(TopicRepository topicRepository, ExecutionThreads executionThreads) {
        super(executionThreads);
        s_2.f(topicRepository, "topicRepository");
        s_2.f(executionThreads, "executionThreads");
        this.topicRepository = topicRepository;
    }

    private static final GetTopicResponse mapToTopicResponse(l_2 function, Object value) {
        s_2.f(function, "$tmp0");
        return (GetTopicResponse) function.invoke(value);
    }

    @Override
    public o_2 execute(UseCase.RequestValues request) {
        return fetchTopic((GetTopicRequest) request);
    }

    /**
     * Repository errors pass through unchanged; only a successful topic is mapped.
     */
    protected o_2 fetchTopic(GetTopicRequest getTopicRequest) {
        s_2.f(getTopicRequest, "requestValue");
        o_2 topic = this.topicRepository.getTopic(getTopicRequest.getBaseTopic());
        ToTopicResponse toTopicResponse = ToTopicResponse.INSTANCE;
        o_2 responseSingle = topic.l(value -> mapToTopicResponse(toTopicResponse, value));
        s_2.e(responseSingle, "map(...)");
        return responseSingle;
    }

    /**
     * Request carrying the base topic; the topic must be non-null.
     */
    public static final class GetTopicRequest implements UseCase.RequestValues {
        private final Topic baseTopic;

        public GetTopicRequest(Topic topic) {
            s_2.f(topic, "baseTopic");
            this.baseTopic = topic;
        }

        public final Topic getBaseTopic() {
            return this.baseTopic;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof GetTopicRequest)) {
                return false;
            }
            GetTopicRequest other = (GetTopicRequest) o;
            if (!s_2.a(this.baseTopic, other.baseTopic)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.baseTopic.hashCode();
        }

        @Override
        public String toString() {
            return "Request(baseTopic=" + this.baseTopic + ")";
        }
    }

    /**
     * Response holding the fetched topic, which must be non-null.
     */
    public static final class GetTopicResponse implements UseCase.ResponseValue {
        private final Topic topic;

        public GetTopicResponse(Topic topic) {
            s_2.f(topic, "topic");
            this.topic = topic;
        }

        public final Topic getTopic() {
            return this.topic;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof GetTopicResponse)) {
                return false;
            }
            GetTopicResponse other = (GetTopicResponse) o;
            if (!s_2.a(this.topic, other.topic)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.topic.hashCode();
        }

        @Override
        public String toString() {
            return "Response(topic=" + this.topic + ")";
        }
    }
}
