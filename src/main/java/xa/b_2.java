package xa;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Static helpers that only forward to c_2 and d_2 without adding logic.
 */
public abstract class b_2 extends d_2 {
  public static kotlin.coroutines.Continuation a(Function2 block, Object receiver, kotlin.coroutines.Continuation completion) {
    return c_2.a(block, receiver, completion);
  }

  public static kotlin.coroutines.Continuation c(kotlin.coroutines.Continuation continuation) {
    return c_2.c(continuation);
  }

  public static Object d(Function3 block, Object receiver, Object value,
      kotlin.coroutines.Continuation completion) {
    return c_2.d(block, receiver, value, completion);
  }

  /**
   * Returns the value from d_2.e unchanged.
   */
  public static Object e() {
    return d_2.e();
  }
}
