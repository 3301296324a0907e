package createuser;

/**
 * Why an auth code mail was sent: the first send moves registration on to the code step, a resend
 * stays on it.
 */
public enum NavigationMode {
    /**
     * These are the only two modes; getMailNavigation pairs one with each address sent.
     */
    Normal,
    Resend
}
