/*
 * A CountDownTimer that forwards each tick's remaining milliseconds to a Function1, and the end of
 * the countdown to a Function0.
 */
package app.notify;

import android.os.CountDownTimer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TickingCountDownTimer extends CountDownTimer {
   private final Function0 onFinishCallback;
   private final Function1 onTickCallback;

   // Ticks every 100 ms.
   TickingCountDownTimer(long millisInFuture, Function1 onTickCallback, Function0 onFinishCallback) {
      super(millisInFuture, 100L);
      this.onTickCallback = onTickCallback;
      this.onFinishCallback = onFinishCallback;
   }

   public void onFinish() {
      this.onFinishCallback.invoke();
   }

   public void onTick(long millisUntilFinished) {
      // millisUntilFinished is boxed to a Long for the callback. With 1000 ms the callback sees
      // decreasing remaining times about 100 ms apart, and then onFinish runs.
      this.onTickCallback.invoke(millisUntilFinished);
   }
}
