package action

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * Makes the one-shot streams that view models use to tell their screens about events (errors,
 * navigation, completion). A value sent is delivered once, to an observer whose lifecycle is at
 * least STARTED; one sent while no observer is active waits for the next one.
 */
object ActionFactory {

    fun <T> createMessageStream(): MessageStream<T> = MessageStream()

    fun createObservableEvent(): ObservableEvent = ObservableEvent()

    /** A stream of values, each handled once. */
    class MessageStream<T> {
        private val messages = MutableLiveData<Message<T>>()
        private val mainHandler = Handler(Looper.getMainLooper())

        fun send(value: T) {
            val message = Message(value)
            // Each value is set on the main thread one by one, so values sent in a row are not
            // merged as postValue would merge them.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                messages.value = message
            } else {
                mainHandler.post { messages.value = message }
            }
        }

        fun observe(owner: LifecycleOwner, observer: (T) -> Unit) {
            messages.observe(owner) { message ->
                if (!message.handled) {
                    message.handled = true
                    observer(message.value)
                }
            }
        }
    }

    /** An event without a value. */
    class ObservableEvent {
        private val stream = MessageStream<Unit>()

        fun trigger() = stream.send(Unit)

        fun observe(owner: LifecycleOwner, observer: () -> Unit) = stream.observe(owner) { observer() }
    }

    private class Message<T>(val value: T) {
        var handled = false
    }
}
