/*
 * Shared mapper that wraps the topic emitted by TopicRepository in a GetTopicResponse.
 * GetTopicUseCase uses INSTANCE in fetchTopic, and a null topic fails the non-null check.
 */
package app.usecase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.Topic;

import app.usecase.GetTopicUseCase.GetTopicResponse;

final class ToTopicResponse extends Lambda implements Function1 {
    public static final ToTopicResponse INSTANCE = new ToTopicResponse();

    ToTopicResponse() {
        super(1);
    }

    public final GetTopicResponse toTopicResponse(Topic topic) {
        Intrinsics.checkNotNullParameter(topic, "it");
        return new GetTopicResponse(topic);
    }

    @Override
    public Object invoke(Object o) {
        return toTopicResponse((Topic) o);
    }
}
