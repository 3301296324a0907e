package createuser;

/**
 * The steps of registration, in order: the mail address, the auth code sent to it, and the
 * completion page.
 */
public enum CreateUserStep {
    /**
     * The steps are declared in registration order, and ordinal() follows that order.
     */
    MailStep,
    AuthCodeStep,
    TutorialStep;

    /**
     * The step that back returns to; the mail step has none, since back leaves registration.
     */
    public final CreateUserStep getLabel() {
        // A step added later falls to the default case and gets null unless a case is added for
        // it.
        switch (this) {
            case AuthCodeStep:
                return MailStep;
            case TutorialStep:
                return AuthCodeStep;
            default:
                return null;
        }
    }
}
