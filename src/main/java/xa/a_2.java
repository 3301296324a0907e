package xa;

/**
 * Coroutine marker states; the constant order is fixed by declaration.
 */
public enum a_2 {
  COROUTINE_SUSPENDED,
  UNDECIDED,
  RESUMED;

  private static final za.a_2 i = za.b_2.a(values());
}
