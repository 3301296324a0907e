/*
 * Feeds a RecyclerView from the list held by BindingRecyclerView.ItemsAdapter. onCreateViewHolder
 * inflates one TopicListItemBinding per row. onBindViewHolder gives the row its Topic as view
 * model, plus a click listener that passes that Topic to onSelect. Each item is cast to Topic when
 * bound, so an item of another type throws ClassCastException at that point.
 */
package app.topics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TopicListItemBinding;
import app.model.Topic;
import jp.calterio.android.quocardpay.presenter.customview.BindingRecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rows of the topics list (date and title, bold while unread); a tap on a row hands its topic to
 * onSelect.
 */
public final class TopicAdapter extends BindingRecyclerView.ItemsAdapter {
    private final Context context;
    private final Function1<? super Topic, Unit> onSelect;

    public TopicAdapter(Context context, Function1<? super Topic, Unit> onSelect) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        this.context = context;
        this.onSelect = onSelect;
    }

    @Override
    public int getItemCount() {
        // Counts whatever getItems returns at call time; the adapter keeps no copy of its own.
        return getItems().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself. The parent is
        // still passed so that the row's layout parameters are resolved against it.
        TopicListItemBinding binding = TopicListItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new TopicViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder makes only TopicViewHolder rows.
        TopicListItemBinding binding = ((TopicViewHolder) holder).binding;
        Topic topic = (Topic) getItems().get(position);
        binding.setViewModel(topic);
        // Set on every bind, since a recycled row shows another topic.
        binding.getRoot().setOnClickListener(view -> onSelect.invoke(topic));
        // Applies the new topic now rather than on the next frame, so a recycled row does not
        // briefly show the previous topic.
        binding.executePendingBindings();
    }

    /**
     * Keeps the binding so that a row can be rebound without finding its views again.
     */
    static final class TopicViewHolder extends RecyclerView.ViewHolder {
        final TopicListItemBinding binding;

        TopicViewHolder(TopicListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
