/*
 * Feeds a BindingRecyclerView's ItemsAdapter: a Success state's value replaces the items, Idle
 * empties them, and any other state leaves them as they are.
 */
@file:JvmName("BindingRecyclerViewKt")

package jp.calterio.android.quocardpay.presenter.customview

import app.notify.ResultState

fun BindingRecyclerView.setLoadingStatus(status: ResultState) {
    // Fails unless an ItemsAdapter is attached.
    val adapter = adapter as BindingRecyclerView.ItemsAdapter
    when (status) {
        is ResultState.Success -> adapter.setItems(status.value as List<*>)
        is ResultState.Idle -> adapter.setItems(emptyList<Any>())
        else -> Unit
    }
}

fun <T> BindingRecyclerView.setItems(items: List<T>) {
    (adapter as BindingRecyclerView.ItemsAdapter).setItems(items)
}
