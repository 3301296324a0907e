/*
 * Enum of three constants with a private static EnumEntries list built from values().
 */
package xa;

public enum a_2 {
  COROUTINE_SUSPENDED,
  UNDECIDED,
  RESUMED;

  private static final kotlin.enums.EnumEntries i = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
