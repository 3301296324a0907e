package app.serialized;

import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.FlowableSubscriber;
import org.reactivestreams.Subscription;
import org.reactivestreams.Subscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

/**
 * Serializes access to the Subscriber methods and makes sure there are no concurrent invocations
 * based on the emitter-loop pattern.
 *
 * @param <T> the value type
 */
public final class SerializedSubscriber<T> implements FlowableSubscriber<T>, Subscription {

    final Subscriber<? super T> downstream;
    final boolean               delayError;

    Subscription upstream;

    boolean emitting;

    AppendOnlyLinkedArrayList queue;

    volatile boolean terminated;

    /**
     * Constructs a SerializedSubscriber by wrapping the given actual Subscriber
     * via a SerializedSubscriber with delayError == false.
     *
     * @param downstream the actual downstream subscriber
     */
    public SerializedSubscriber(Subscriber<? super T> downstream) {
        this(downstream, false);
    }

    /**
     * Constructs a SerializedSubscriber with the specified actual Subscriber and
     * indication to delay errors.
     *
     * @param downstream the actual downstream subscriber
     * @param delayError true if errors should be delayed after regular values
     */
    public SerializedSubscriber(Subscriber<? super T> downstream, boolean delayError) {
        super();
        this.downstream = downstream;
        this.delayError = delayError;
    }

    /**
     * Takes the whole queue under the lock and replays it outside it, so downstream calls never
     * hold the monitor. emitting is cleared only once the queue is empty, so a thread that queued
     * an event while emitting was set can rely on this loop to deliver it. When accept returns
     * true, the loop stops and leaves emitting set.
     */
    void drainQueue() {
        for (; ; ) {
            AppendOnlyLinkedArrayList q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            if (q.accept(downstream)) {
                return;
            }
        }
    }

    /**
     * Calls to the downstream's {@link Subscriber#onNext(Object)} in a serialized fashion.
     *
     * @param t the value to be emitted, non-{@code null}
     */
    @Override
    public void onNext(T t) {
        // Lock-free check of the volatile flag. It is checked again under the lock because another
        // thread may terminate in between.
        if (terminated) {
            return;
        }

        // A null value cancels upstream and becomes an onError to downstream.
        if (t == null) {
            upstream.cancel();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            AppendOnlyLinkedArrayList q;
            // Another thread is delivering. The value is queued and handed over by that thread's
            // drainQueue.
            if (emitting) {
                q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            // The emitter role is claimed before leaving the lock, so downstream.onNext runs
            // unlocked and alone.
            emitting = true;
        }
        downstream.onNext(t);

        // Delivers whatever other threads queued during the onNext call above.
        drainQueue();
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    @Override
    public void request(long n) {
        upstream.request(n);
    }

    /**
     * Calls downstream's {@link Subscriber#onSubscribe(Subscription)} if the arrived subscription is
     * the first non-null.
     */
    @Override
    public void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(upstream, s)) {
            upstream = s;
            // Downstream gets this wrapper, so its request and cancel calls pass through to
            // upstream.
            downstream.onSubscribe(this);
        }
    }

    /**
     * Calls to the downstream's {@link Subscriber#onComplete()} with proper queue-drain management,
     * ignored if already terminated.
     */
    @Override
    public void onComplete() {
        if (terminated) {
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList(4);
                    queue = q;
                }
                // Queued behind any pending values, so it arrives after them.
                q.add(NotificationLite.complete());
                return;
            }
            // Both flags are set, so later signals are dropped and no drain loop starts again.
            terminated = true;
            emitting = true;
        }
        downstream.onComplete();
    }

    /**
     * Submits the {@link Subscriber#onError(Throwable)} events to the downstream in a serialized fashion,
     * waiting for any non-terminated state to complete, otherwise reported via {@link RxJavaPlugins}.
     *
     * @param t the {@link Throwable} instance
     */
    @Override
    public void onError(Throwable t) {
        // Once terminated, errors go to RxJavaPlugins instead of downstream.
        if (terminated) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (terminated) {
                reportError = true;
            } else {
                if (emitting) {
                    // Set before queuing, so no later onNext or onComplete is accepted. With
                    // delayError the error waits behind pending values; otherwise addError is
                    // used.
                    terminated = true;
                    AppendOnlyLinkedArrayList q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList(4);
                        queue = q;
                    }
                    Object error = NotificationLite.error(t);
                    if (delayError) {
                        q.add(error);
                    } else {
                        q.setFirst(error);
                    }
                    return;
                }
                terminated = true;
                emitting = true;
                reportError = false;
            }
        }
        // Reported outside the lock.
        if (reportError) {
            RxJavaPlugins.onError(t);
            return;
        }
        downstream.onError(t);
    }
}
