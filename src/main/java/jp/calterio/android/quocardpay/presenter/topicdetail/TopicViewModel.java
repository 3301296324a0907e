/*
 * Exposes the topic for the detail screen as LiveData held in a SavedStateHandle, so it is kept
 * with the screen's saved state.
 */
package jp.calterio.android.quocardpay.presenter.topicdetail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import app.model.Topic;
import app.topicdetail.BaseTopicViewModel;
import dagger.hilt.android.lifecycle.HiltViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * The topic that the detail screen shows, taken from the fragment's arguments (key
 * "BUNDLE_TOPIC").
 */
@HiltViewModel
public final class TopicViewModel extends ViewModel implements BaseTopicViewModel {
    private final MutableLiveData<Topic> topic;

    @Inject
    public TopicViewModel(SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        // The returned LiveData is backed by the handle. It starts with whatever the arguments
        // hold under that key, and a value set on it is written back to the handle.
        this.topic = savedStateHandle.getLiveData("BUNDLE_TOPIC");
    }

    @Override
    public MutableLiveData<Topic> getTopic() {
        return topic;
    }
}
