package app.usecase;

import fb.l_2;

import gb.s_2;
import gb.t_2;

import app.model.Topic;

import app.usecase.GetTopicUseCase.GetTopicResponse;

/**
 * Wraps a fetched topic in a response; a null topic is rejected.
 */
final class ToTopicResponse extends t_2 implements l_2 {
    public static final ToTopicResponse INSTANCE = new ToTopicResponse();

    ToTopicResponse() {
        super(1);
    }

    public final GetTopicResponse toTopicResponse(Topic topic) {
        s_2.f(topic, "it");
        return new GetTopicResponse(topic);
    }

    @Override
    public Object invoke(Object o) {
        return toTopicResponse((Topic) o);
    }
}
