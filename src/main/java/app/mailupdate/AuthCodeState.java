package app.mailupdate;

/**
 * The steps of a mail address update: the new address, then the auth code sent to it.
 */
public enum AuthCodeState {
    MailStep,
    AuthCodeStep
}
