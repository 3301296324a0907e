package action;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-shot events from a view model to its screen (navigation, dialogs, errors). Each event is
 * delivered once, to an observer whose lifecycle is started; an event sent while no observer is
 * active waits for the next one.
 */
public final class ActionFactory {
    public static final ActionFactory INSTANCE = new ActionFactory();

    private ActionFactory() {
    }

    public static <T> MessageStream<T> createMessageStream() {
        return new MessageStream<>();
    }

    public static ObservableEvent createObservableEvent() {
        return new ObservableEvent();
    }

    /** An event carrying a value, which may be null. */
    public static class MessageStream<T> {
        /**
         * One main-thread handler is shared by all streams, so each posted send becomes its own
         * setValue, kept in order.
         */
        private static final Handler MAIN = new Handler(Looper.getMainLooper());
        private final MutableLiveData<Event<T>> events = new MutableLiveData<>();

        /** Sends from any thread; the value reaches observers on the main thread. */
        public final void send(T value) {
            // Each send wraps the value in a fresh event, so sending an equal value twice still
            // delivers it twice.
            Event<T> event = new Event<>(value);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                events.setValue(event);
            } else {
                // postValue would drop all but the last of several quick sends.
                MAIN.post(() -> events.setValue(event));
            }
        }

        public final void observe(LifecycleOwner owner, Function1<? super T, Unit> observer) {
            events.observe(owner, event -> {
                // The flag lives on the event, so an observer that re-subscribes, for example
                // after rotation, does not receive the last event again.
                if (!event.handled) {
                    event.handled = true;
                    observer.invoke(event.value);
                }
            });
        }
    }

    /** An event without a value. */
    public static final class ObservableEvent extends MessageStream<Unit> {
        public void fire() {
            send(Unit.INSTANCE);
        }
    }

    private static final class Event<T> {
        /**
         * handled is read and written without a lock; setValue and the observer callbacks both run
         * on the main thread.
         */
        final T value;
        boolean handled;

        Event(T value) {
            this.value = value;
        }
    }
}
