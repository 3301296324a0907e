/*
 * Shows a list of QuoValue items below one header row in a RecyclerView. getItemCount adds a row
 * for the header, and getItemViewType gives position 0 type 0 and every other position type 1.
 * onCreateViewHolder inflates a plain header view or a data-bound item row for those types.
 * onBindViewHolder shifts the position back by one to find the item, and fills only item rows
 * because the header is static.
 */
package app.expiration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.customview.BindingRecyclerView;

import app.binding.ExpirationDateListItemBinding;

import app.model.QuoValue;

import app.util.ContextExtKt;

public final class ExpirationDateAdapter extends BindingRecyclerView.ItemsAdapter {
    private final Context context;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ExpirationDateAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    // The header row is only shown when there are items.
    @Override
    public int getItemCount() {
        // With 3 items this returns 4 rows, the header at position 0 and the items at 1 to 3.
        return !getItems().isEmpty() ? getItems().size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // These two type values must match the branches in onCreateViewHolder.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof HeaderViewHolder) {
            return;
        }
        if (holder instanceof ItemViewHolder) {
            ExpirationDateListItemBinding binding = ((ItemViewHolder) holder).getBinding();
            // Subtracting one skips the header, so position 1 reads items[0] and position 3 reads
            // items[2]; the cast means the list must hold only QuoValue objects.
            binding.setViewModel((QuoValue) getItems().get(position - 1));
            // Applies the new view model now rather than on the next frame, so a reused row does
            // not briefly show its old value.
            binding.executePendingBindings();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflaterLayoutInflater = ContextExtKt.layoutInflater(this.context);
        if (i == 0) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            View viewInflate = layoutInflaterLayoutInflater.inflate(R.layout.expiration_date_list_header, parent, false);
            Intrinsics.checkNotNullExpressionValue(viewInflate, "inflate(...)");
            return new HeaderViewHolder(viewInflate);
        }
        if (i == 1) {
            ExpirationDateListItemBinding viewHolder = ExpirationDateListItemBinding.inflate(layoutInflaterLayoutInflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(viewHolder, "inflate(...)");
            return new ItemViewHolder(viewHolder);
        }
        // Only types 0 and 1 come from getItemViewType, so any other value means the two methods disagree.
        throw new IllegalArgumentException("viewType is not defined: " + i);
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ExpirationDateListItemBinding binding;

        public ItemViewHolder(ExpirationDateListItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ExpirationDateListItemBinding getBinding() {
            return this.binding;
        }
    }
}
