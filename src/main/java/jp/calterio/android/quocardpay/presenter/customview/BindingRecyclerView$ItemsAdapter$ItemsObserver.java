/*
 * A Kotlin observable-property delegate that backs ItemsAdapter.items and calls
 * notifyDataSetChanged on its adapter after every assignment. ObservableProperty does not compare
 * the old and new values, so setting the same list again still refreshes the whole list.
 */
package jp.calterio.android.quocardpay.presenter.customview;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ObservableProperty;

import java.util.List;

import kotlin.reflect.KProperty;

public final class BindingRecyclerView$ItemsAdapter$ItemsObserver extends ObservableProperty {
    final BindingRecyclerView.ItemsAdapter adapter;

    // Any replacement of the items redraws the whole list.
    @Override
    protected void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        List list = (List) newValue;
        List list2 = (List) oldValue;
        this.adapter.notifyDataSetChanged();
    }

    public BindingRecyclerView$ItemsAdapter$ItemsObserver(Object oldValue, BindingRecyclerView.ItemsAdapter adapter) {
        super(oldValue);
        this.adapter = adapter;
    }
}
