package util

/**
 * A handler built ahead of the event it handles (such as the end of the walkthrough).
 */
class EventHandler<T>(private val onEvent: (T) -> Unit) {
    fun onSuccess(value: T) {
        onEvent(value)
    }
}

/**
 * Wraps a callback for an event that carries no value.
 */
fun observeEvent(onEvent: (Unit) -> Unit): EventHandler<Unit> = EventHandler(onEvent)
