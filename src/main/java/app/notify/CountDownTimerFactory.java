/*
 * Creates CountDownTimers from Kotlin callbacks, so code that needs a timer can be given another
 * implementation.
 */
package app.notify;

import android.os.CountDownTimer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface CountDownTimerFactory {

    CountDownTimer createCountDownTimer(long millisInFuture, Function1 onTick, Function0 onFinish);
}
