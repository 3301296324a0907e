package app.passcode;

import f7.b_2;
import g8.a_2;

public abstract class PassCodeRegistrationResolver implements a_2 {
  public static String resolveViewModelClassName() {
    // The name from PassCodeRegistrationNames is passed through b_2.c before it is returned.
    return (String) b_2.c(PassCodeRegistrationNames.getViewModelClassName());
  }
}
