package jp.calterio.android.quocardpay.presenter.customview;

import gb.s_2;

import ib.c_2;

import java.util.List;

import mb.j_2;

public final class BindingRecyclerView$ItemsAdapter$ItemsObserver extends c_2 {
    final BindingRecyclerView.ItemsAdapter adapter;

    // Any replacement of the items redraws the whole list.
    @Override
    protected void c(j_2 property, Object oldValue, Object newValue) {
        s_2.f(property, "property");
        List list = (List) newValue;
        List list2 = (List) oldValue;
        // No diffing: the change is notified even when the new list equals the old one.
        this.adapter.notifyDataSetChanged();
    }

    public BindingRecyclerView$ItemsAdapter$ItemsObserver(Object oldValue, BindingRecyclerView.ItemsAdapter adapter) {
        super(oldValue);
        this.adapter = adapter;
    }
}
