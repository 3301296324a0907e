/*
 * Loads a topic from the topic repository, starting from a base topic carried in the request, and
 * returns it wrapped in a GetTopicResponse. execute casts the incoming request and passes it to
 * fetchTopic, which requests the topic and maps the emitted value through the shared
 * ToTopicResponse instance. Repository errors reach the subscriber unchanged, since no error
 * handling is added here.
 */
package app.usecase;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import app.core.ExecutionThreads;
import app.core.ThreadedRequestUseCase;
import app.core.UseCase;

import app.model.Topic;

import app.repository.TopicRepository;

public final class GetTopicUseCase extends ThreadedRequestUseCase {
    private final TopicRepository topicRepository;

    public GetTopicUseCase(TopicRepository topicRepository, ExecutionThreads executionThreads) {
        super(executionThreads);
        Intrinsics.checkNotNullParameter(topicRepository, "topicRepository");
        Intrinsics.checkNotNullParameter(executionThreads, "executionThreads");
        this.topicRepository = topicRepository;
    }

    /**
     * Adapts the Kotlin Function1 to RxJava's mapper and casts its result to GetTopicResponse; the
     * function must not be null.
     */
    private static final GetTopicResponse mapToTopicResponse(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (GetTopicResponse) function.invoke(value);
    }

    /**
     * Only a GetTopicRequest is accepted; any other RequestValues type fails with
     * ClassCastException.
     */
    @Override
    public Single execute(UseCase.RequestValues request) {
        return fetchTopic((GetTopicRequest) request);
    }

    /**
     * The base topic is passed to the repository as is, and the response carries the topic the
     * repository emits, not the request's topic.
     */
    protected Single fetchTopic(GetTopicRequest getTopicRequest) {
        Intrinsics.checkNotNullParameter(getTopicRequest, "requestValue");
        Single topic = this.topicRepository.getTopic(getTopicRequest.getBaseTopic());
        ToTopicResponse toTopicResponse = ToTopicResponse.INSTANCE;
        Single responseSingle = topic.map(value -> mapToTopicResponse(toTopicResponse, value));
        Intrinsics.checkNotNullExpressionValue(responseSingle, "map(...)");
        return responseSingle;
    }

    /**
     * Request value holding the base topic; equality and hash depend only on that topic, and a
     * null topic is rejected on construction.
     */
    public static final class GetTopicRequest implements UseCase.RequestValues {
        private final Topic baseTopic;

        public GetTopicRequest(Topic topic) {
            Intrinsics.checkNotNullParameter(topic, "baseTopic");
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
            if (!Intrinsics.areEqual(this.baseTopic, other.baseTopic)) {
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
     * Response value holding the emitted topic, compared and hashed by that topic alone.
     */
    public static final class GetTopicResponse implements UseCase.ResponseValue {
        private final Topic topic;

        public GetTopicResponse(Topic topic) {
            Intrinsics.checkNotNullParameter(topic, "topic");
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
            if (!Intrinsics.areEqual(this.topic, other.topic)) {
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
