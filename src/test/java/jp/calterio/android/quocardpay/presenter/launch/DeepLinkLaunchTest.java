/*
 * Drives LaunchActivity with the intents that the manifest sends to it and checks which activity
 * it starts next, with what extras. Those intents are custom-scheme links, https app links,
 * push-tap intents carrying a "deeplink" extra, and the pending intent of a posted notification.
 * The helper open first proves that package resolution lands on LaunchActivity, then builds it and
 * polls until Robolectric records a started activity, consuming that one intent. Each test gets a
 * fresh StandInBackend that tearDown stops, so a mailed code or a registered user never carries
 * into the next test. The mail-link tests set up the pending state first, a requested code or a
 * requested address change, because the route depends on it.
 */
package jp.calterio.android.quocardpay.presenter.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.settings.AppSettingsStore;
import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.Screens;
import jp.calterio.android.quocardpay.StandInBackend;
import jp.calterio.android.quocardpay.presenter.chargeconfirm.ChargeConfirmActivity;
import jp.calterio.android.quocardpay.presenter.createuser.CreateUserActivity;
import jp.calterio.android.quocardpay.presenter.main.MainActivity;
import jp.calterio.android.quocardpay.presenter.menu.MenuActivity;
import jp.calterio.android.quocardpay.presenter.menu.mailupdate.MailUpdateActivity;
import jp.calterio.android.quocardpay.presenter.walkthrough.WalkthroughActivity;
import jp.calterio.android.quocardpay.push.PushMessagingService;

/**
 * Links and push taps that start the app, as the manifest's filters hand them to LaunchActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkLaunchTest {
    /**
     * Started anew for each test. It records what the app sends (sent, lastMailCode) and can
     * register a user beforehand.
     */
    private StandInBackend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = StandInBackend.start();
        app = ApplicationProvider.getApplicationContext();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Resolves the intent to the activity the manifest names, starts it, and returns what it opened. */
    private Intent open(Intent intent) {
        // Limiting resolution to this package means resolveActivity consults only this app's
        // filters, so the following assert proves that the filter, not an explicit class, leads to
        // LaunchActivity.
        intent.setPackage(app.getPackageName());
        String target = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        assertEquals(LaunchActivity.class.getName(), target);
        // setup runs create, start and resume, but the route may be chosen later, which is why the
        // next line polls.
        Robolectric.buildActivity(LaunchActivity.class, intent).setup();
        // peek leaves the intent queued, so getNextStartedActivity below removes exactly the one
        // that was waited for.
        Screens.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent link(String uri) {
        // ACTION_VIEW with the BROWSABLE category is the shape in which a browser or mail client
        // hands over a link, and filters declared browsable only match intents that carry that
        // category.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
    }

    @Test
    public void valueChargeLinksAndPushTapsOpenTheChargeConfirmation() {
        // The same code arrives three ways: in the quovalue query parameter of the custom scheme,
        // as the last path segment of the https link, and inside the "deeplink" extra of an
        // explicit intent, as a push tap delivers it. Each must reach the charge confirmation with
        // that code and with "deeplink" as the source.
        for (Intent intent : new Intent[] {
                link("giftwallet://valuecharge/?quovalue=TESTVALUE0001000"),
                link("https://applink.giftwallet.example/valuecharge/TESTVALUE0001000"),
                new Intent(app, LaunchActivity.class).putExtra("deeplink", "giftwallet://valuecharge/?quovalue=TESTVALUE0001000")}) {
            Intent next = open(intent);
            assertEquals(ChargeConfirmActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("TESTVALUE0001000", next.getStringExtra(ChargeConfirmActivity.getCodeExtraKey()));
            assertEquals("deeplink", next.getStringExtra(ChargeConfirmActivity.getValueCodeSourceExtraKey()));
        }
    }

    @Test
    public void aPushMessageIsPostedAndItsTapOpensItsLink() throws Exception {
        // Hands the message straight to the service's onMessageReceived, with no messaging
        // transport involved, and expects it to post a notification.
        Robolectric.setupService(PushMessagingService.class)
                .onMessageReceived(Screens.pushMessage("Sale", "Ten percent off", "giftwallet://valuecharge/?quovalue=TESTVALUE0005000"));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Index 0 requires at least one active notification; if none was posted, the array access
        // fails the test.
        Notification posted = manager.getActiveNotifications()[0].getNotification();
        assertEquals("Sale", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Ten percent off", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(app.getString(R.string.push_notification_channel), posted.getChannelId());
        // The service must create its channel only once, under the name from
        // push_notification_channel.
        assertEquals(1, manager.getNotificationChannels().size());

        // getSavedIntent recovers the intent wrapped by the tap's pending intent, and open then
        // checks that it too resolves to LaunchActivity, so a tap takes the same route as a link.
        Intent next = open(shadowOf(posted.contentIntent).getSavedIntent());
        assertEquals(ChargeConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("TESTVALUE0005000", next.getStringExtra(ChargeConfirmActivity.getCodeExtraKey()));
    }

    @Test
    public void aLaunchLinkJustStarts() {
        // A launch link carries no destination, so on fresh settings the first-start screen, the
        // walkthrough, opens.
        assertEquals(WalkthroughActivity.class.getName(), open(link("giftwallet://launch")).getComponent().getClassName());
    }

    @Test
    public void theMailLinkFillsTheCodeIntoRegistration() throws Exception {
        // The user asked for a code, left the app, and comes back through the link in the mail.
        Activity createUser = Robolectric.buildActivity(CreateUserActivity.class,
                CreateUserActivity.Companion.createIntent(app, null)).setup().get();
        ((EditText) createUser.findViewById(R.id.mail_address)).setText("saburo@mail.example");
        // Asking for a code makes the backend mail one. Dismissing the confirmation dialog
        // afterwards keeps it from standing over the later checks.
        createUser.findViewById(R.id.send_code).performClick();
        Screens.waitUntil(() -> Screens.dialog() != null && Screens.shows(Screens.dialog().getWindow().getDecorView(), "Code sent to saburo@mail.example"));
        Screens.dialog().dismiss();

        // lastMailCode is the code the backend mailed, and placing it in the mailauth path builds
        // the link the way the mail carries it.
        Intent next = open(link("https://applink.giftwallet.example/mailauth/" + backend.lastMailCode()));
        assertEquals(CreateUserActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records the intent, so the test starts the registration screen itself
        // and waits for registration_start to show.
        Activity resumed = Robolectric.buildActivity(CreateUserActivity.class, next).setup().get();
        Screens.waitUntil(() -> resumed.findViewById(R.id.registration_start).isShown());
        // sent returns the recorded requests for a path. The first one must carry the address
        // typed above in MAIL_ADDR.
        assertEquals("saburo@mail.example", backend.sent("/authApi/aif1100").get(0).get("MAIL_ADDR"));
        // A non-null getWalletCode2 shows that finishing the link flow stored a value in settings.
        assertTrue(new AppSettingsStore(app).getWalletCode2() != null);
    }

    @Test
    public void theMailLinkOfAPendingAddressChangeOpensTheMailUpdateOverMainAndSettings() throws Exception {
        // A registered user plus a stored requesting address is the state in which a mailauth link
        // means confirming an address change.
        backend.registerUser(app, "shiro@mail.example");
        new AppSettingsStore(app).setUpdateRequestingMailAddress("shiro.new@mail.example");
        // Built directly rather than through open, because this route starts several activities
        // and open would take only one.
        Robolectric.buildActivity(LaunchActivity.class, link("giftwallet://mailauth/?authcode=123456")).setup();
        Screens.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The started activities come back newest first: the mail update on top, with the code from the link.
        List<String> started = new ArrayList<>();
        // Read before draining: the head of the queue is the last activity started, the mail
        // update.
        Intent top = shadowOf(app).peekNextStartedActivity();
        // Prepending each drained intent turns the newest-first queue back into start order, so
        // the list reads the back stack from bottom to top.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) started.add(0, i.getComponent().getClassName());
        assertEquals(List.of(MainActivity.class.getName(), MenuActivity.class.getName(), MailUpdateActivity.class.getName()), started);
        // The authcode parameter of the link must reach the top screen under the key
        // EXTRA_MAIL_AUTH_CODE.
        assertEquals("123456", top.getStringExtra("EXTRA_MAIL_AUTH_CODE"));
    }
}
