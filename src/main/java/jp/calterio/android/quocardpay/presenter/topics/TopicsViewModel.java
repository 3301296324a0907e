/*
 * Drives the topics screen. loadTopics fetches the list into topicsState, selectTopic fetches one
 * topic into topicDetailState, and checkNewTopic posts a new-topic flag into loading. Two forever
 * observers, attached in the constructor, turn those states into outputs: a list result is copied
 * into topics, and a loaded topic is sent on newTopicSink. A failure is sent as ErrorInfo on
 * fetchErrors or selectErrors, and the matching state becomes Error. Callbacks write through
 * postValue, so observers run later on the main thread. onCleared disposes all three use cases.
 */
package jp.calterio.android.quocardpay.presenter.topics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import topicsapi.TopicsContract;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

import app.error.ErrorInfo;
import app.model.Topic;
import app.notify.ResultState;
import app.usecase.TopicExistsUseCase;
import app.usecase.GetTopicUseCase;
import app.usecase.TopicListUseCase;

import action.ActionFactory;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class TopicsViewModel extends ViewModel implements TopicsContract {
    private final TopicListUseCase topicsUseCase;
    private final TopicExistsUseCase newTopicExistUseCase;
    private final GetTopicUseCase topicUseCase;
    /**
     * Carries ErrorInfo built from failed list fetches.
     */
    private final ActionFactory.MessageStream fetchErrors = ActionFactory.INSTANCE.createMessageStream();
    /**
     * Carries ErrorInfo built from failed topic selections.
     */
    private final ActionFactory.MessageStream selectErrors = ActionFactory.INSTANCE.createMessageStream();
    /**
     * Receives the topic from each successful detail load; the detail observer writes it.
     */
    private final ActionFactory.MessageStream newTopicSink = ActionFactory.INSTANCE.createMessageStream();
    /**
     * Starts false. A successful list load sets it back to false, and checkNewTopic overwrites it
     * with the response's existsNewTopic value.
     */
    private final MutableLiveData loading = new MutableLiveData(Boolean.FALSE);
    /**
     * Starts as an empty list, so readers never see null before the first load. Only the
     * topicsState observer writes it here.
     */
    private final MutableLiveData topics = new MutableLiveData(CollectionsKt.emptyList());
    /**
     * Holds Idle, Loading, Success, Empty or Error for the list request; loadTopics checks its
     * value before starting.
     */
    private final MutableLiveData topicsState;
    /**
     * Holds the state of the single-topic request; its observer forwards Success only.
     */
    private final MutableLiveData topicDetailState;

    public TopicsViewModel(TopicListUseCase getTopicsUseCase, TopicExistsUseCase getNewTopicExistUseCase, GetTopicUseCase getTopicUseCase) {
        Intrinsics.checkNotNullParameter(getTopicsUseCase, "getTopicsUseCase");
        Intrinsics.checkNotNullParameter(getNewTopicExistUseCase, "getNewTopicExistUseCase");
        Intrinsics.checkNotNullParameter(getTopicUseCase, "getTopicUseCase");
        this.topicsUseCase = getTopicsUseCase;
        this.newTopicExistUseCase = getNewTopicExistUseCase;
        this.topicUseCase = getTopicUseCase;
        // Starts as Idle, so loadTopics, which only checks for Loading, runs on the first call.
        MutableLiveData topicState = new MutableLiveData(ResultState.Idle.INSTANCE);
        // Mirrors the loaded topic list into the plain list holder.
        final class TopicsStateObserver extends kotlin.jvm.internal.Lambda implements Function1 {
            TopicsStateObserver() {
                super(1);
            }

            /**
             * Success copies the list into topics and Empty clears it; Idle, Loading and Error
             * leave the last list shown.
             */
            public final void handle(ResultState it) {
                if (it instanceof ResultState.Success) {
                    TopicsViewModel.this.getTopics().setValue(((ResultState.Success) it).getValue());
                }

                if (it instanceof ResultState.Empty) {
                    TopicsViewModel.this.getTopics().setValue(CollectionsKt.emptyList());
                }

            }

            @Override
            public Object invoke(Object value) {
                this.handle((ResultState) value);
                return Unit.INSTANCE;
            }
        }
        TopicsStateObserver observer = new TopicsStateObserver();
        // observeForever needs no lifecycle owner, and a ViewModel has none. The wrapper turns the
        // function into a LiveData Observer.
        topicState.observeForever(new FunctionObserver(observer));
        this.topicsState = topicState;
        // Also starts Idle; selectTopic sets it to Loading before each request.
        MutableLiveData detailState = new MutableLiveData(ResultState.Idle.INSTANCE);
        // Forwards a successfully loaded topic to the sink.
        final class TopicDetailObserver extends kotlin.jvm.internal.Lambda implements Function1 {
            TopicDetailObserver() {
                super(1);
            }

            public final void handle(ResultState it) {
                if (it instanceof ResultState.Success) {
                    // Sends the topic carried by the Success value; Loading, Error and Idle send
                    // nothing.
                    TopicsViewModel.this.getNewTopicSink().send(((ResultState.Success) it).getValue());
                }

            }

            @Override
            public Object invoke(Object value) {
                this.handle((ResultState) value);
                return Unit.INSTANCE;
            }
        }
        TopicDetailObserver detailObserver = new TopicDetailObserver();
        detailState.observeForever(new FunctionObserver(detailObserver));
        this.topicDetailState = detailState;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes each use case once the view model is cleared, after the superclass has run its
        // own cleanup.
        this.topicsUseCase.dispose();
        this.topicUseCase.dispose();
        this.newTopicExistUseCase.dispose();
    }

    @Override
    public void loadTopics() {
        // Loading marks a request in flight, so a second call while one is pending does nothing.
        if (!Intrinsics.areEqual(this.topicsState.getValue(), ResultState.Loading.INSTANCE)) {
            // Posted, not set, so the new value is applied on a later main-thread pass.
            this.topicsState.postValue(ResultState.Loading.INSTANCE);
            TopicListUseCase.Request request = new TopicListUseCase.Request(true);
            final class TopicsResponseCallback extends kotlin.jvm.internal.Lambda implements Function1 {
                TopicsResponseCallback() {
                    super(1);
                }

                public final void handle(TopicListUseCase.Response response) {
                    Intrinsics.checkNotNullParameter(response, "response");
                    // An empty response becomes Empty rather than Success, which the mirror turns
                    // into an empty topics list.
                    if (!((Collection) response.getTopics()).isEmpty()) {
                        // Example: a response with three topics posts Success holding those three,
                        // and the mirror observer then copies them into topics.
                        TopicsViewModel.this.getTopicsState().postValue(new ResultState.Success(response.getTopics()));
                    } else {
                        TopicsViewModel.this.getTopicsState().postValue(ResultState.Empty.INSTANCE);
                    }

                    // Only this success path resets loading to false, whatever the list size.
                    TopicsViewModel.this.getLoading().postValue(Boolean.FALSE);
                }

                @Override
                public Object invoke(Object value) {
                    this.handle((TopicListUseCase.Response) value);
                    return Unit.INSTANCE;
                }
            }
            final class TopicsErrorCallback extends kotlin.jvm.internal.Lambda implements Function1 {
                TopicsErrorCallback() {
                    super(1);
                }

                public final void handle(Throwable e) {
                    Intrinsics.checkNotNullParameter(e, "e");
                    // The ErrorInfo is sent at once, while the Error state that follows is posted
                    // and reaches observers later.
                    TopicsViewModel.this.getFetchErrors().send(ErrorInfo.factory.create(e));
                    // Error is stored after a failure, so it is not Loading and a retry through
                    // loadTopics is allowed.
                    TopicsViewModel.this.getTopicsState().postValue(ResultState.Error.INSTANCE);
                }

                @Override
                public Object invoke(Object value) {
                    this.handle((Throwable) value);
                    return Unit.INSTANCE;
                }
            }
            // Both callbacks are passed to the use case. Because they write with postValue, the
            // LiveData updates are valid from whichever thread runs them.
            this.topicsUseCase.execute(request, new TopicsResponseCallback(), new TopicsErrorCallback());
        }

    }

    @Override
    public ActionFactory.MessageStream getFetchErrors() {
        return this.fetchErrors;
    }

    /**
     * Returned as MutableLiveData, so callers can write it. The mirror observer replaces it on the
     * next Success or Empty.
     */
    public final MutableLiveData getTopics() {
        return this.topics;
    }

    public final MutableLiveData getTopicDetailState() {
        return this.topicDetailState;
    }

    public final MutableLiveData getTopicsState() {
        return this.topicsState;
    }

    public final MutableLiveData getLoading() {
        return this.loading;
    }

    @Override
    public void checkNewTopic() {
        TopicExistsUseCase.TopicExistsRequest request = new TopicExistsUseCase.TopicExistsRequest(true);
        final class NewTopicExistCallback extends kotlin.jvm.internal.Lambda implements Function1 {
            NewTopicExistCallback() {
                super(1);
            }

            public final void handle(TopicExistsUseCase.TopicExistsResponse response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // Writes the flag into the same holder that a successful loadTopics sets to false;
                // whichever value is posted last is kept.
                TopicsViewModel.this.getLoading().postValue(response.getExistsNewTopic());
            }

            @Override
            public Object invoke(Object value) {
                this.handle((TopicExistsUseCase.TopicExistsResponse) value);
                return Unit.INSTANCE;
            }
        }
        // No error handling of its own: a failed check is ignored.
        this.newTopicExistUseCase.execute(request, new NewTopicExistCallback(), error -> Unit.INSTANCE);
    }

    @Override
    public ActionFactory.MessageStream getNewTopicSink() {
        return this.newTopicSink;
    }

    @Override
    public ActionFactory.MessageStream getSelectErrors() {
        return this.selectErrors;
    }

    @Override
    public void selectTopic(Topic selectedTopic) {
        // A null topic throws here, before any state changes.
        Intrinsics.checkNotNullParameter(selectedTopic, "selectedTopic");
        // Setting Loading first lets observers tell a new selection from the previous result.
        this.topicDetailState.postValue(ResultState.Loading.INSTANCE);
        GetTopicUseCase.GetTopicRequest request = new GetTopicUseCase.GetTopicRequest(selectedTopic);
        final class TopicResponseCallback extends kotlin.jvm.internal.Lambda implements Function1 {
            TopicResponseCallback() {
                super(1);
            }

            public final void handle(GetTopicUseCase.GetTopicResponse it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The topic from the response, not the selected one, is what the detail observer
                // later sends on newTopicSink.
                TopicsViewModel.this.getTopicDetailState().postValue(new ResultState.Success(it.getTopic()));
            }

            @Override
            public Object invoke(Object value) {
                this.handle((GetTopicUseCase.GetTopicResponse) value);
                return Unit.INSTANCE;
            }
        }
        final class TopicErrorCallback extends kotlin.jvm.internal.Lambda implements Function1 {
            TopicErrorCallback() {
                super(1);
            }

            public final void handle(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                TopicsViewModel.this.getSelectErrors().send(ErrorInfo.factory.create(it));
                // On failure the detail state moves to Error after the error is sent, which the
                // detail observer does not forward.
                TopicsViewModel.this.getTopicDetailState().postValue(ResultState.Error.INSTANCE);
            }

            @Override
            public Object invoke(Object value) {
                this.handle((Throwable) value);
                return Unit.INSTANCE;
            }
        }
        // Unlike loadTopics there is no Loading check, so every call starts its own request.
        this.topicUseCase.execute(request, new TopicResponseCallback(), new TopicErrorCallback());
    }
}
