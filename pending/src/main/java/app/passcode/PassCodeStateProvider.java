package app.passcode;

public interface PassCodeStateProvider {
  /**
   * Returns the current passcode state for the caller.
   */
  ga.a_2.b_2 getState();
}
