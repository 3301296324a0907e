package jp.calterio.android.quocardpay.presenter.customview

import androidx.recyclerview.widget.RecyclerView
import app.notify.ResultState

fun <T> BindingRecyclerView.setLoadingStatus(status: ResultState<List<T>>) {
    // Unchecked cast: the adapter must already be an ItemsAdapter, otherwise this throws
    // ClassCastException.
    val adapter = adapter as BindingRecyclerView.ItemsAdapter<RecyclerView.ViewHolder, T>
    // Loading and error states leave the current items in place; only Idle clears them.
    when (status) {
        is ResultState.Success -> adapter.setItems(status.value)
        is ResultState.Idle -> adapter.setItems(emptyList())
        else -> Unit
    }
}

fun <T> BindingRecyclerView.setItems(items: List<T>) {
    (adapter as BindingRecyclerView.ItemsAdapter<RecyclerView.ViewHolder, T>).setItems(items)
}
