/*
 * Computes list changes with DiffUtil and applies them to a RecyclerView adapter.
 */
package app.util;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function2;

public abstract class RecyclerExtKt {
    public static final <T> void dispatchDiff(
            RecyclerView.Adapter<?> adapter,
            List<T> oldList,
            List<T> newList,
            Function2<? super T, ? super T, Boolean> compare) {
        // calculateDiff runs on the calling thread, and the adapter's data must already hold
        // newList when the updates are dispatched.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // Identity is equals() on the items themselves, so if equals covers the changed
                // fields, the change shows as a remove plus an insert.
                return Objects.equals(oldList.get(oldItemPosition), newList.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                // compare is consulted only for pairs that areItemsTheSame already matched, and
                // decides whether such a pair gets a change notification.
                return compare.invoke(oldList.get(oldItemPosition), newList.get(newItemPosition));
            }
        });
        diffResult.dispatchUpdatesTo(adapter);
    }
}
