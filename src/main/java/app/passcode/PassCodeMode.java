/*
 * Two-constant enum, NEW and CHANGE, with a private EnumEntries list built from values().
 */
package app.passcode;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PassCodeMode {
  NEW,
  CHANGE;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
