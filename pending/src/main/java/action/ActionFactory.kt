package action

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * One-shot events from a view model to its screen (navigation, dialogs, errors). Each event is
 * delivered once, to an observer whose lifecycle is started; an event sent while no observer is
 * active waits for the next one.
 */
object ActionFactory {
    @JvmStatic
    fun <T> createMessageStream(): MessageStream<T> = MessageStream()

    @JvmStatic
    fun createObservableEvent(): ObservableEvent = ObservableEvent()

    /** An event carrying a value, which may be null. */
    open class MessageStream<T> {
        private val events = MutableLiveData<Event<T>>()

        /** Sends from any thread; the value reaches observers on the main thread. */
        fun send(value: T) {
            val event = Event(value)
            if (Looper.myLooper() == Looper.getMainLooper()) {
                events.value = event
            } else {
                // postValue would drop all but the last of several quick sends.
                mainHandler.post { events.value = event }
            }
        }

        fun observe(owner: LifecycleOwner, observer: (T) -> Unit) {
            events.observe(owner) { event ->
                if (!event.handled) {
                    event.handled = true
                    observer(event.value)
                }
            }
        }
    }

    /** An event without a value. */
    class ObservableEvent : MessageStream<Unit>() {
        fun fire() {
            send(Unit)
        }
    }

    private class Event<T>(val value: T) {
        var handled = false
    }

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
}
