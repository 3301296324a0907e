/*
 * Static forwarding methods that pass their arguments unchanged to c_2 or d_2 and return that
 * result; b_2 is abstract and adds no state of its own.
 */
package xa;

import fb.p_2;
import fb.q_2;

public abstract class b_2 extends d_2 {
  public static wa.d_2 a(p_2 block, Object receiver, wa.d_2 completion) {
    return c_2.a(block, receiver, completion);
  }

  public static wa.d_2 c(wa.d_2 continuation) {
    return c_2.c(continuation);
  }

  public static Object d(q_2 block, Object receiver, Object value,
      wa.d_2 completion) {
    return c_2.d(block, receiver, value, completion);
  }

  public static Object e() {
    return d_2.e();
  }
}
