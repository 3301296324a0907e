/*
 * Loads topics from TopicRepository, stores in AppSettings the ids of the topics published at this
 * moment, and emits those published topics with the newest publish start first. execute casts the
 * request to Request and calls loadTopics. loadTopics chains doOnSuccess with SaveTopicIds, then
 * map with TopicResponseMapper. On each successful fetch, saving therefore happens before mapping.
 * Both steps filter the same fetched list by calling isPublishedOn against DateProvider. The
 * static accessors let the local lambda classes read private state of the use case.
 */
package app.usecase;

import app.core.BaseUseCase;
import app.core.DateProvider;
import app.core.ExecutionThreads;
import app.core.UseCase;
import app.model.Topic;
import app.repository.TopicRepository;
import app.settings.AppSettings;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Use case for retrieving the list of topics.
 */
public final class TopicListUseCase extends BaseUseCase {
    private final TopicRepository topicRepository;
    private final DateProvider currentTime;
    private final AppSettings appPrefAccessor;

    public TopicListUseCase(TopicRepository topicRepository, DateProvider currentTime, AppSettings appPrefAccessor, ExecutionThreads executionThreads) {
        super(executionThreads);
        Intrinsics.checkNotNullParameter(topicRepository, "topicRepository");
        Intrinsics.checkNotNullParameter(currentTime, "currentTime");
        Intrinsics.checkNotNullParameter(appPrefAccessor, "appPrefAccessor");
        Intrinsics.checkNotNullParameter(executionThreads, "executionThreads");
        this.topicRepository = topicRepository;
        this.currentTime = currentTime;
        this.appPrefAccessor = appPrefAccessor;
    }

    /**
     * This accessor and the two below give the local lambda classes in loadTopics access to
     * private members; they add no logic.
     */
    public static final AppSettings appPrefAccessorOf(TopicListUseCase topicListUseCase) {
        return topicListUseCase.appPrefAccessor;
    }

    public static final DateProvider currentTimeOf(TopicListUseCase topicListUseCase) {
        return topicListUseCase.currentTime;
    }

    public static final TopicListUseCase.Response wrapTopicsOf(TopicListUseCase topicListUseCase, List list) {
        return topicListUseCase.wrapTopics(list);
    }

    /**
     * Runs the side-effect lambda for doOnSuccess and discards its Unit result.
     */
    private static final void runAction(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * Casts the mapper result; TopicResponseMapper only returns Response, so the cast holds.
     */
    private static final TopicListUseCase.Response mapToResponse(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (TopicListUseCase.Response) function.invoke(value);
    }

    private final Response wrapTopics(List<Topic> it) {
        return new Response(it);
    }

    @Override
    public Single execute(UseCase.RequestValues requestValues) {
        return loadTopics((TopicListUseCase.Request) requestValues);
    }

    protected Single loadTopics(TopicListUseCase.Request request) {
        Intrinsics.checkNotNullParameter(request, "requestValue");
        // includeRead is passed straight to the repository; this class applies no filtering on it
        // itself.
        Single fetchTopics = topicRepository.getTopics(request.getIncludeRead());

        // Stores the ids of the topics that are active now
        final class SaveTopicIds extends Lambda implements Function1 {
            SaveTopicIds() {
                super(1);
            }

            /**
             * An empty list, or one in which no topic is published now, passes an empty set to
             * setTopicIds.
             */
            public final void saveIds(List list) {
                Intrinsics.checkNotNull(list);
                Iterable topics = (Iterable) list;
                TopicListUseCase useCase = TopicListUseCase.this;
                ArrayList activeTopics = new ArrayList<>();
                for (Object topic : topics) {
                    // The clock is read again for each topic, so a topic whose publish window
                    // starts or ends during the loop is judged against the later instant.
                    if (((Topic) topic).isPublishedOn(TopicListUseCase.currentTimeOf(useCase).invoke())) {
                        activeTopics.add(topic);
                    }
                }
                // The list is presized to the number of active topics; toSet below then collapses
                // duplicate ids, so two topics sharing one id store it once.
                Collection ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(activeTopics, 10));
                Iterator iterator = activeTopics.iterator();
                while (iterator.hasNext()) {
                    ids.add(((Topic) iterator.next()).getTopicId());
                }
                Set idSet = CollectionsKt.toSet(ids);
                TopicListUseCase.appPrefAccessorOf(TopicListUseCase.this).setTopicIds(idSet);
            }

            @Override
            public Object invoke(Object o) {
                saveIds((List) o);
                return Unit.INSTANCE;
            }
        }
        Function1 saveTopicIds = new SaveTopicIds();
        // doOnSuccess passes the list downstream unchanged; if saving throws, the Single fails and
        // map is never reached.
        Single cachedTopics = fetchTopics.doOnSuccess(o -> runAction(saveTopicIds, o));

        // Keeps the active topics, sorted by date in descending order
        final class TopicResponseMapper extends Lambda implements Function1 {
            TopicResponseMapper() {
                super(1);
            }

            public final TopicListUseCase.Response toResponse(List topics) {
                Intrinsics.checkNotNullParameter(topics, "topics");
                TopicListUseCase useCase = TopicListUseCase.this;
                Iterable topicItems = (Iterable) topics;
                Collection activeTopics = new ArrayList<>();
                for (Object topic : topicItems) {
                    // The filter runs a second time with fresh clock reads, so the emitted list
                    // can differ from the saved ids when a topic starts or ends between the two
                    // passes.
                    if (((Topic) topic).isPublishedOn(TopicListUseCase.currentTimeOf(useCase).invoke())) {
                        activeTopics.add(topic);
                    }
                }
                return TopicListUseCase.wrapTopicsOf(useCase, CollectionsKt.sortedWith(activeTopics, new Comparator() {
                    @Override
                    public final int compare(Object first, Object second) {
                        // The arguments are swapped to sort in descending order: publish begins of
                        // 100 and 200 put the 200 topic first. compareValues orders a null begin
                        // before a non-null one, which after the swap puts topics with a null
                        // begin last.
                        return ComparisonsKt.compareValues(((Topic) second).getPublishBegin(), ((Topic) first).getPublishBegin());
                    }
                }));
            }

            @Override
            public Object invoke(Object o) {
                return toResponse((List) o);
            }
        }
        Function1 topicResponseMapper = new TopicResponseMapper();
        Single response = cachedTopics.map(o -> mapToResponse(topicResponseMapper, o));
        // Fails immediately if map returns null instead of a single.
        Intrinsics.checkNotNullExpressionValue(response, "map(...)");
        return response;
    }

    /**
     * Carries the single includeRead flag passed to getTopics; equality and hash depend only on
     * that flag, which hashes to 1 when true and 0 when false.
     */
    public static final class Request implements UseCase.RequestValues {
        private final boolean includeRead;

        public Request(boolean includeRead) {
            this.includeRead = includeRead;
        }

        public final boolean getIncludeRead() {
            return this.includeRead;
        }

        public java.lang.String toString() {
            return "Request(includeRead=" + this.includeRead + ")";
        }

        public int hashCode() {
            boolean z = this.includeRead;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        public boolean equals(java.lang.Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof app.usecase.TopicListUseCase.Request)) {
                return false;
            }
            app.usecase.TopicListUseCase.Request request = (app.usecase.TopicListUseCase.Request) other;
            return this.includeRead == request.includeRead;
        }
    }

    /**
     * Holds the filtered, sorted topics; equality follows list equality, so order matters.
     */
    public static final class Response implements UseCase.ResponseValue {
        private final List<Topic> topics;

        public Response(java.util.List<app.model.Topic> topics) {
            Intrinsics.checkNotNullParameter(topics, "topics");
            this.topics = topics;
        }

        public final java.util.List<app.model.Topic> getTopics() {
            return this.topics;
        }

        public java.lang.String toString() {
            return "Response(topics=" + this.topics + ")";
        }

        public int hashCode() {
            return this.topics.hashCode();
        }

        public boolean equals(java.lang.Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof app.usecase.TopicListUseCase.Response)) {
                return false;
            }
            app.usecase.TopicListUseCase.Response response = (app.usecase.TopicListUseCase.Response) other;
            return Intrinsics.areEqual(this.topics, response.topics);
        }
    }
}
