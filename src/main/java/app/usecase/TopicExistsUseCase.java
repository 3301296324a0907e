/*
 * Reports whether the topics published at the current time include any id not among the last
 * listed topic ids in AppSettings. fetchTopicExists asks TopicRepository for topics, passing the
 * request's includeRead flag, and maps the list through a local mapper. The mapper keeps only the
 * topics published now, collects their ids and tests them against getLastListedTopicIds2. The
 * clock and the settings are both read inside the mapper, when the list arrives. An empty list, or
 * one in which no topic is published now, gives false.
 */
package app.usecase;

import io.reactivex.Single;

import app.core.DateProvider;
import app.core.ExecutionThreads;
import app.core.ThreadedRequestUseCase;
import app.core.UseCase;
import app.model.Topic;
import app.repository.TopicRepository;
import app.settings.AppSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TopicExistsUseCase extends ThreadedRequestUseCase {

    /**
     * Request with one flag that is forwarded to getTopics. Equality and hash use only that flag,
     * with a hash of 1 for true and 0 for false.
     */
    public static final class TopicExistsRequest implements UseCase.RequestValues {
        private final boolean includeRead;

        public TopicExistsRequest(boolean includeRead) {
            this.includeRead = includeRead;
        }

        public final boolean getIncludeRead() {
            return this.includeRead;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TopicExistsRequest)) {
                return false;
            }
            return this.includeRead == ((TopicExistsRequest) obj).includeRead;
        }

        @Override
        public int hashCode() {
            int include = this.includeRead ? 1 : 0;
            return include != 0 ? 1 : include;
        }

        @Override
        public String toString() {
            return "Request(includeRead=" + this.includeRead + ")";
        }
    }

    /**
     * Result flag, with the same equality and hash scheme as the request.
     */
    public static final class TopicExistsResponse implements UseCase.ResponseValue {
        private final boolean existsNewTopic;

        public TopicExistsResponse(boolean existsNewTopic) {
            this.existsNewTopic = existsNewTopic;
        }

        public final boolean getExistsNewTopic() {
            return this.existsNewTopic;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TopicExistsResponse)) {
                return false;
            }
            return this.existsNewTopic == ((TopicExistsResponse) obj).existsNewTopic;
        }

        @Override
        public int hashCode() {
            int exists = this.existsNewTopic ? 1 : 0;
            return exists != 0 ? 1 : exists;
        }

        @Override
        public String toString() {
            return "Response(existsNewTopic=" + this.existsNewTopic + ")";
        }
    }

    /**
     * Read at mapping time, so changes to the stored ids made before the list arrives are seen.
     */
    private final AppSettings appPrefAccessor;
    /**
     * Invoked once per topic during filtering, so the topics in one list can be checked against
     * slightly different times.
     */
    private final DateProvider currentTime;
    private final TopicRepository topicRepository;

    public TopicExistsUseCase(TopicRepository topicRepository, DateProvider dateProvider, AppSettings appSettings, ExecutionThreads executionThreads) {
        super(executionThreads);
        Intrinsics.checkNotNullParameter(topicRepository, "topicRepository");
        Intrinsics.checkNotNullParameter(dateProvider, "currentTime");
        Intrinsics.checkNotNullParameter(appSettings, "appPrefAccessor");
        Intrinsics.checkNotNullParameter(executionThreads, "executionThreads");
        this.topicRepository = topicRepository;
        this.currentTime = dateProvider;
        this.appPrefAccessor = appSettings;
    }

    /**
     * Static accessor that lets the local mapper class reach appPrefAccessor.
     */
    public static final AppSettings getAppPrefAccessor(TopicExistsUseCase useCase) {
        return useCase.appPrefAccessor;
    }

    /**
     * Static accessor that lets the local mapper class reach currentTime.
     */
    public static final DateProvider getCurrentTime(TopicExistsUseCase useCase) {
        return useCase.currentTime;
    }

    private static final TopicExistsResponse applyMapper(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (TopicExistsResponse) mapper.invoke(value);
    }

    @Override
    public Single execute(UseCase.RequestValues requestValues) {
        // Any other RequestValues type throws ClassCastException. A null passes the cast and fails
        // the null check in fetchTopicExists.
        return fetchTopicExists((TopicExistsRequest) requestValues);
    }

    protected Single fetchTopicExists(TopicExistsRequest topicExistsRequest) {
        Intrinsics.checkNotNullParameter(topicExistsRequest, "requestValue");
        // includeRead only decides which topics the repository returns, and the comparison below
        // is the same either way.
        Single topics = this.topicRepository.getTopics(topicExistsRequest.getIncludeRead());
        final class TopicListMapper extends Lambda implements Function1 {
            TopicListMapper() {
                super(1);
            }

            public final TopicExistsResponse map(List list) {
                Intrinsics.checkNotNullParameter(list, "topics");
                boolean existsNewTopic = false;
                if (!list.isEmpty()) {
                    // Only topics visible at the current time are compared with the last listed ids
                    ArrayList filteredTopics = new ArrayList();
                    // Example: topics 1, 2 and 3, of which only 1 and 3 are published now, checked
                    // against stored ids {1}. The filtered ids are [1, 3], and 3 is missing, so
                    // the result is true. If only 1 were published, the result would be false.
                    for (Object topic : list) {
                        if (((Topic) topic).isPublishedOn(getCurrentTime(TopicExistsUseCase.this).invoke())) {
                            filteredTopics.add(topic);
                        }
                    }
                    // Sized to the filtered count, because the filtered list is a Collection.
                    ArrayList topicIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredTopics, 10));
                    Iterator iterator = filteredTopics.iterator();
                    while (iterator.hasNext()) {
                        topicIds.add(((Topic) iterator.next()).getTopicId());
                    }
                    // If nothing passed the filter, topicIds is empty, containsAll returns true,
                    // and the result stays false.
                    if (!getAppPrefAccessor(TopicExistsUseCase.this).getLastListedTopicIds2().containsAll(topicIds)) {
                        existsNewTopic = true;
                    }
                }
                return new TopicExistsResponse(existsNewTopic);
            }

            @Override
            public Object invoke(Object value) {
                return map((List) value);
            }
        }
        Function1 mapper = new TopicListMapper();
        // Errors from getTopics pass through map unchanged.
        Single response = topics.map(value -> applyMapper(mapper, value));
        Intrinsics.checkNotNullExpressionValue(response, "map(...)");
        return response;
    }
}
