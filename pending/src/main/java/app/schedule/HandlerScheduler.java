/*
 * Runs tasks by posting them, after the requested delay, as callbacks of Android Messages on a
 * single Handler. The scheduler's own d posts directly. b returns a HandlerWorker whose d also
 * stores the worker in each message's obj, so the worker's c can remove all of its still-pending
 * tasks in one call. Every posted task is wrapped in a ScheduledRunnable, whose c removes just
 * that one task.
 */
package app.schedule;

import android.os.Handler;
import android.os.Message;

import g7.n_2;

import java.util.concurrent.TimeUnit;

final class HandlerScheduler extends n_2 {

	private final Handler handler;
	private final boolean async;

	HandlerScheduler(Handler handler, boolean async) {
		this.handler = handler;
		this.async = async;
	}

	@Override
	public n_2.c_2 b() {
		return new HandlerWorker(handler, async);
	}

	@Override
	public j7.b_2 d(Runnable run, long delay, TimeUnit unit) {
		if (run == null) throw new NullPointerException("run == null");
		if (unit == null) throw new NullPointerException("unit == null");

		run = a8.a_2.r(run);

		ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

		Message message = Message.obtain(handler, scheduled);
		// Asynchronous messages are not held back by sync barriers on the Looper. With async
		// false, messages queue in normal order.
		if (async) {
			message.setAsynchronous(true);
		}
		// toMillis truncates, so a delay of 1500 microseconds posts after 1 ms.
		handler.sendMessageDelayed(message, unit.toMillis(delay));

		return scheduled;
	}

	private static final class ScheduledRunnable implements Runnable, j7.b_2 {
		private final Handler handler;
		private final Runnable task;

		private volatile boolean disposed;

		ScheduledRunnable(Handler handler, Runnable task) {
			this.handler = handler;
			this.task = task;
		}

		@Override
		public void c() {
			// Ensure an explicit call against the Handler to remove this task.
			handler.removeCallbacks(this);

			disposed = true;
		}

		@Override
		public void run() {
			// An exception thrown by the task is caught and passed to a8.a_2.p.
			try {
				task.run();
			} catch (Throwable t) {
				a8.a_2.p(t);
			}
		}
	}

	private static final class HandlerWorker extends n_2.c_2 {
		private final Handler handler;
		private final boolean async;

		private volatile boolean disposed;

		HandlerWorker(Handler handler, boolean async) {
			this.handler = handler;
			this.async = async;
		}

		@Override
		public void c() {
			disposed = true;
			handler.removeCallbacksAndMessages(this /* token */);
		}

		@Override
		public j7.b_2 d(Runnable run, long delay, TimeUnit unit) {
			if (run == null) throw new NullPointerException("run == null");
			if (unit == null) throw new NullPointerException("unit == null");

			// Once c has run, d posts nothing and returns j7.c_2.a().
			if (disposed) {
				return j7.c_2.a();
			}

			run = a8.a_2.r(run);

			ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

			Message message = Message.obtain(handler, scheduled);
			message.obj = this; // Used as token for batch disposal of this worker's runnables.
			if (async) {
				message.setAsynchronous(true);
			}
			handler.sendMessageDelayed(message, unit.toMillis(delay));

			// Re-check disposed state for removing in case we were racing a concurrent disposal.
			if (disposed) {
				handler.removeCallbacks(scheduled);
				return j7.c_2.a();
			}

			return scheduled;
		}
	}
}
