package app.passcode;

import za.a_2;
import za.b_2;

/**
 * NEW registers a first passcode; CHANGE replaces an existing one.
 */
public enum PassCodeMode {
  NEW,
  CHANGE;

  private static final a_2 entries = b_2.a(values());
}
