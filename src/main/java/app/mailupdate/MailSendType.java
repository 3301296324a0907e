package app.mailupdate;

/**
 * Why an auth code mail was sent: the first request for an address, or a resend.
 */
public enum MailSendType {
    Normal,
    Resend
}
