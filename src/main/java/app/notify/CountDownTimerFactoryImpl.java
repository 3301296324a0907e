/*
 * Default CountDownTimerFactory: each call checks that both callbacks are non-null and builds a
 * TickingCountDownTimer around them.
 */
package app.notify;

import android.os.CountDownTimer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CountDownTimerFactoryImpl implements CountDownTimerFactory {
   public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

   public CountDownTimerFactoryImpl() {
   }

   @Override
   public CountDownTimer createCountDownTimer(long millisInFuture, Function1 onTickCallback, Function0 onFinishCallback) {
      Intrinsics.checkNotNullParameter(onTickCallback, "onTick");
      Intrinsics.checkNotNullParameter(onFinishCallback, "onFinish");
      return new TickingCountDownTimer(millisInFuture, onTickCallback, onFinishCallback);
   }

   /**
    * Companion with no members; the public constructor takes the marker argument so the static
    * field can create it.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
