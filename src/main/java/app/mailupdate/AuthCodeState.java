package app.mailupdate;

/**
 * The steps of a mail address update: the new address, then the auth code sent to it.
 */
public enum AuthCodeState {
    MailStep,
    AuthCodeStep;

    /**
     * The step that back leads to: from the auth code back to the address; the address step is the
     * first.
     */
    public final AuthCodeState getStepValue() {
        // Both steps give MailStep, because the address step has no earlier step.
        return MailStep;
    }
}
