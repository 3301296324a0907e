/*
 * Starts the topic detail screen. createIntent packs the topic as a Serializable extra. onCreate
 * reads it back and adds a TopicDetailFragment built from it into base_fragment, unless that
 * container already holds one.
 */
package jp.calterio.android.quocardpay.presenter.topicdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import java.io.Serializable;

import app.model.Topic;
import jp.calterio.android.quocardpay.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows one topic: hosts a TopicDetailFragment for the topic passed in the intent.
 */
public final class TopicActivity extends TopicActivityBase {
    private static final String EXTRA_TOPIC = "EXTRA_TOPIC";

    public static Intent createIntent(Context context, Topic topic) {
        // Kotlin not-null checks: a null context or topic throws before any intent is built.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(topic, "topic");
        return new Intent(context, TopicActivity.class).putExtra(EXTRA_TOPIC, topic);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager has restored the fragment already.
        if (!(fragmentManager.findFragmentById(R.id.base_fragment) instanceof TopicDetailFragment)) {
            // checkNotNull throws if the extra is missing, as with an intent not built by
            // createIntent.
            Serializable topic = getIntent().getSerializableExtra(EXTRA_TOPIC);
            Intrinsics.checkNotNull(topic);
            fragmentManager.beginTransaction()
                    .add(R.id.base_fragment, TopicDetailFragment.TopicDetailFactory.newInstance(topic))
                    .commit();
        }
    }
}
