/*
 * A RecyclerView with no behaviour of its own beyond its constructors, plus an abstract
 * ItemsAdapter base whose items are an observable property. setItems stores the list in a
 * BindingRecyclerView$ItemsAdapter$ItemsObserver, which then calls notifyDataSetChanged.
 * Subclasses supply the view holders and binding and read their data through getItems.
 */
package jp.calterio.android.quocardpay.presenter.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.properties.ReadWriteProperty;

import java.util.List;

public final class BindingRecyclerView extends RecyclerView {
    public abstract static class ItemsAdapter extends RecyclerView.Adapter {
        /**
         * Property metadata passed to the delegate on each get and set; index 0 describes items.
         */
        static final kotlin.reflect.KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ItemsAdapter.class, "items", "getItems()Ljava/util/List;", 0))};
        private final ReadWriteProperty set;

        public ItemsAdapter() {
            kotlin.properties.Delegates delegates = kotlin.properties.Delegates.INSTANCE;
            List listEmptyList = kotlin.collections.CollectionsKt.emptyList();
            // Starts with an empty list, so getItems returns a list even before the first
            // setItems.
            this.set = new BindingRecyclerView$ItemsAdapter$ItemsObserver(listEmptyList, this);
        }

        public List getItems() {
            return (List) this.set.getValue(this, $$delegatedProperties[0]);
        }

        public void setItems(List list) {
            // A null list throws here before it reaches the delegate, so items stays non-null.
            Intrinsics.checkNotNullParameter(list, "<set-?>");
            this.set.setValue(this, $$delegatedProperties[0], list);
        }
    }

    public BindingRecyclerView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the attributes and sets the style attribute to 0.
        this(context, attributeSet, 0, 4, null);
    }

    // Default-argument bridge: bit 2 drops the attributes, bit 4 resets the style attribute.
    public BindingRecyclerView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public BindingRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
