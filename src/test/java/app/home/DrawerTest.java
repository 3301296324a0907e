/*
 * Robolectric tests of the main screen's drawer, run against a StandInBackend that is started
 * fresh for each test. setUp registers a user, builds MainActivity and waits until the push token
 * is stored. It then drains the activities started so far, so each test sees only the intents its
 * own taps cause. tapDrawerItem opens the drawer, waits for the item with the given title, clicks
 * it and runs the main looper. The tests then read the started intents, the shown dialog, the
 * requests the backend recorded and the stored settings.
 */
package app.home;

import static jp.calterio.android.quocardpay.Screens.dialog;
import static jp.calterio.android.quocardpay.Screens.waitUntil;
import static jp.calterio.android.quocardpay.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.settings.AppSettingsStore;
import jp.calterio.android.quocardpay.StandInBackend;
import jp.calterio.android.quocardpay.presenter.launch.LaunchActivity;
import jp.calterio.android.quocardpay.presenter.main.MainActivity;

/**
 * The main screen's drawer: its web pages open in the browser, and logging out asks first, then forgets the
 * user (on the server too) and starts the app over.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class DrawerTest {
    /**
     * Started in setUp and stopped in tearDown, so the requests it records belong to one test
     * only.
     */
    private StandInBackend backend;
    private Application app;
    /**
     * Wallet code returned by registerUser; the logout test expects it in the stored settings and
     * in the request sent to the backend.
     */
    private String wallet;
    private MainActivity main;
    /**
     * Captured once it exists, so the cancelled logout can show the token was left unchanged.
     */
    private String pushToken;

    @Before
    public void setUp() throws Exception {
        backend = StandInBackend.start();
        app = ApplicationProvider.getApplicationContext();
        wallet = backend.registerUser(app, "drawer@mail.example");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The token is stored asynchronously after the activity starts, so the test polls for it
        // instead of reading it at once.
        waitUntil(() -> new AppSettingsStore(app).getPushDeviceToken2() != null);   // the push token registered
        pushToken = new AppSettingsStore(app).getPushDeviceToken2();
        // Each call takes one intent off the queue, and the loop ends when the queue is empty.
        while (shadowOf(app).getNextStartedActivity() != null) { }       // the notification permission request
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens the drawer and taps the item showing this title. */
    private void tapDrawerItem(String title) {
        // Opened without animation, so its items can be looked up without waiting for a
        // transition.
        main.binding.drawerLayout.openDrawer(GravityCompat.START, false);
        // Waits until some view inside the navigation view shows the title, so the same lookup on
        // the next line cannot return null.
        waitUntil(() -> withText(main.binding.navView, title) != null);
        TextView item = withText(main.binding.navView, title);
        ((android.view.View) item.getParent()).performClick();
        // Running the queued main-thread work makes the click's effects, such as a started intent
        // or a shown dialog, visible before the caller checks them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void webPagesOpenInTheBrowser() {
        // Insertion order keeps the taps in the listed order, and each key doubles as the
        // assertion message, so a failure names the item.
        Map<String, String> pages = new LinkedHashMap<>();
        pages.put("Contact us", "https://www.vendor.example/app/contact/list-app#wv/");
        pages.put("FAQ", "https://faq.vendor.example/app/smart/");
        pages.put("How to use", "https://static.vendor-app.example/pages/app-guide/index.html");
        pages.put("Privacy policy",
                "https://www.vendor.example/app/app-policy/?utm_source=MOBILE_APP&utm_medium=policy&utm_campaign=no");
        pages.put("Terms of use",
                "https://www.vendor.example/app/terms-of-use/?utm_source=MOBILE_APP&utm_medium=terms&utm_campaign=no");
        pages.put("Campaign terms",
                "https://www.vendor.example/terms-of-use/vendor_appcp/?utm_source=MOBILE_APP&utm_medium=terms_cp&utm_campaign=no");
        for (Map.Entry<String, String> page : pages.entrySet()) {
            tapDrawerItem(page.getKey());
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(page.getKey(), Intent.ACTION_VIEW, opened.getAction());
            assertEquals(page.getKey(), page.getValue(), opened.getDataString());
            assertNull(page.getKey(), opened.getComponent());   // not one of the app's own screens
            // Exactly one intent per tap; a second one would show up here.
            assertNull(page.getKey(), shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void logoutAsksThenForgetsTheUserAndStartsOver() {
        tapDrawerItem("Log out");
        // The first tap only brings up this confirmation dialog; nothing is logged out yet.
        AlertDialog ask = (AlertDialog) dialog();
        assertEquals(app.getString(jp.calterio.android.quocardpay.R.string.logout_dialog_title),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The negative button cancels, and idling the main looper lets any work it might trigger
        // run before the checks.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Cancelled: nothing is cleared, nothing sent, the user stays.
        AppSettingsStore settings = new AppSettingsStore(app);
        assertEquals(wallet, settings.getWalletCode2());
        assertEquals(pushToken, settings.getPushDeviceToken2());
        // The single apif0120 call was already recorded before the dialog opened, so cancelling
        // added none.
        assertEquals(1, backend.sent("/authApi/apif0120").size());
        // peek leaves the queue as it is; an empty queue means no restart was started.
        assertNull(shadowOf(app).peekNextStartedActivity());

        tapDrawerItem("Log out");
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The restart follows the logout work, so the test polls for it; peek does not consume the
        // intent, so the get below still returns it.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), restart.getComponent().getClassName());
        // Exact equality: the restart carries these two flags and no others, so LaunchActivity
        // starts in a new task with the old one cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        // The server is told to drop the device's push token for this wallet.
        List<Map<String, String>> sent = backend.sent("/authApi/apif0120");
        assertEquals(2, sent.size());
        // Index 1 is the logout's request, because index 0 is the one recorded before the dialog
        // was first shown.
        assertEquals(wallet, sent.get(1).get("CARD_NO"));
        assertEquals("", sent.get(1).get("KAIIN_BIKO5"));
        // A new store reads what is now persisted rather than anything the earlier instance held.
        settings = new AppSettingsStore(app);
        assertNull(settings.getWalletCode2());
        assertNull(settings.getWalletPassword2());
        assertNull(settings.getPushDeviceToken2());
        assertTrue(settings.getShownWalkthrough2());   // kept: the walkthrough is not shown again
    }
}
