package app.util

import androidx.fragment.app.Fragment

/** Hands each value sent to it to its handler, on the sender's thread. */
class EventSink<T>(private val onEvent: (T) -> Unit) {
    /**
     * Calls the handler at once on the caller's thread; nothing is buffered or replayed.
     */
    fun send(value: T) = onEvent(value)
}

fun <T> createEventSink(onEvent: (T) -> Unit): EventSink<T> = EventSink(onEvent)

/**
 * Makes the back button and the action bar's up button run action while this fragment's view exists, in place of
 * the activity's own back handling.
 */
fun Fragment.setOnBackAction(action: () -> Unit) = FragmentHelper.handleBackPressed(this, action)
