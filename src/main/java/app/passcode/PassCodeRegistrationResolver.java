package app.passcode;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class PassCodeRegistrationResolver implements Factory {
  public static String resolveViewModelClassName() {
    // The name from PassCodeRegistrationNames is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(PassCodeRegistrationNames.getViewModelClassName());
  }
}
