/*
 * Checks resolveLaunchDestination and IntentHelper's reading of launch intents as plain calls,
 * with no activity started. route reorders the arguments so each case reads as registered, link,
 * address update pending, registration code pending, walkthrough shown. MAIL_AUTH is parsed once
 * and shared, and its authcode 123456 should reappear in whichever destination takes a code.
 */
package jp.calterio.android.quocardpay.presenter.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.DeepLink;
import app.core.DeepLinkParsingKt;
import app.usecase.CheckAlreadyRegistered;
import intent.IntentHelper;

/**
 * The launch routing table (resolveLaunchDestination, whose rows match with null as a wildcard) and the reading of
 * the launch intent.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchRulesTest {
    private static final DeepLink MAIL_AUTH = DeepLinkParsingKt.parseDeepLink("giftwallet://mailauth/?authcode=123456");

    private static LaunchDestination route(boolean registered, DeepLink link, boolean updating, boolean creating, boolean shownWalkthrough) {
        // The registration result is wrapped in CheckAlreadyRegistered.Response, the form in which
        // the function receives it.
        return LaunchViewModelKtKt.resolveLaunchDestination(updating, creating, shownWalkthrough,
                new CheckAlreadyRegistered.Response(registered), link);
    }

    @Test
    public void unregisteredUsersSeeTheWalkthroughOnceThenRegistration() {
        // Not registered and walkthrough not shown gives the walkthrough. Once it has been shown,
        // registration opens with no code (null).
        assertEquals(LaunchDestination.ScreenDestination.WalkthroughDestination.INSTANCE, route(false, null, false, false, false));
        assertEquals(new LaunchDestination.ScreenDestination.CreateUserDestination(null), route(false, null, false, false, true));
        // A launch link changes nothing.
        assertEquals(new LaunchDestination.ScreenDestination.CreateUserDestination(null),
                route(false, DeepLinkParsingKt.parseDeepLink("giftwallet://launch"), false, false, true));
    }

    @Test
    public void registeredUsersGoToMainUnlessAMailUpdateWaitsForTheLinksCode() {
        assertEquals(LaunchDestination.ScreenDestination.MainDestination.INSTANCE, route(true, null, false, false, false));
        // With a pending registration request but no pending update, a registered user still goes
        // to main and the link's code is dropped.
        assertEquals(LaunchDestination.ScreenDestination.MainDestination.INSTANCE, route(true, MAIL_AUTH, false, true, true));
        // A pending address update turns the mailauth link into the mail update screen, carrying
        // authcode 123456.
        assertEquals(new LaunchDestination.ScreenDestination.MailUpdateDestination("123456"), route(true, MAIL_AUTH, true, false, true));
    }

    @Test
    public void aMailAuthLinkResumesRegistrationOnlyWhenACodeWasRequested() {
        // A pending registration request takes precedence even over an unseen walkthrough, and the
        // code goes to registration.
        assertEquals(new LaunchDestination.ScreenDestination.CreateUserDestination("123456"), route(false, MAIL_AUTH, false, true, false));
        // Without a pending request the link's code has nothing to confirm: the usual way in.
        assertEquals(LaunchDestination.ScreenDestination.WalkthroughDestination.INSTANCE, route(false, MAIL_AUTH, false, false, false));
    }

    @Test
    public void aLaunchFromHistoryIsNotReadAgain() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("giftwallet://valuecharge/?quovalue=X"));
        assertFalse(IntentHelper.INSTANCE.isIgnored(link));
        // The system sets FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY when it relaunches from recents with
        // the old intent, and ignoring it keeps a link from being acted on twice.
        assertTrue(IntentHelper.INSTANCE.isIgnored(link.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)));
    }

    @Test
    public void aPushWithAWebPageOpensItButTheAppsOwnLinksAreRouted() {
        Intent page = new Intent().putExtra("deeplink", "https://www.example.com/news/1");
        // A web address in the "deeplink" extra becomes an AuthWithUrlDestination holding the same
        // URL.
        assertEquals(new LaunchDestination.AuthDestination.AuthWithUrlDestination("https://www.example.com/news/1"),
                IntentHelper.INSTANCE.parseDestination(page));
        // The app's own scheme gives null here and is left to link routing. An intent without the
        // extra gives null too.
        assertNull(IntentHelper.INSTANCE.parseDestination(new Intent().putExtra("deeplink", "giftwallet://valuecharge/?quovalue=X")));
        assertNull(IntentHelper.INSTANCE.parseDestination(new Intent(Intent.ACTION_MAIN)));
    }
}
