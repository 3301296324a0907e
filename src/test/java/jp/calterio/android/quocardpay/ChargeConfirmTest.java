/*
 * Tests ChargeConfirmActivity under Robolectric, with a new StandInBackend started for each test
 * and stopped after it. Each test opens the confirmation through the activity's own createIntent,
 * either after registering a user or, in one test, without one. The test then waits for the
 * server's answer to reach the main thread and checks the screen, the dialog on top and the forms
 * recorded by the proxy. The charge test then builds MainActivity from the intent that saving
 * started, so it can follow the saved dialog and the one-time guide.
 */
package jp.calterio.android.quocardpay;

import static jp.calterio.android.quocardpay.Screens.dialog;
import static jp.calterio.android.quocardpay.Screens.shows;
import static jp.calterio.android.quocardpay.Screens.waitUntil;
import static jp.calterio.android.quocardpay.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.settings.AppSettingsStore;
import jp.calterio.android.quocardpay.presenter.chargeconfirm.ChargeConfirmActivity;
import jp.calterio.android.quocardpay.presenter.createuser.CreateUserActivity;
import jp.calterio.android.quocardpay.presenter.main.MainActivity;

/**
 * Charging a value code: the confirmation shows what the stand-in server holds for the code, saving charges
 * it, and the main screen tells the user.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeConfirmTest {
    private StandInBackend backend;
    private Context context;

    @Before
    public void setUp() throws Exception {
        backend = StandInBackend.start();
        context = ApplicationProvider.getApplicationContext();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void savingChargesTheValueAndHomeTellsOfItThenGuidesOnce() throws Exception {
        // registerUser clears the recorded requests, so sent() below lists only what the
        // confirmation itself sends.
        backend.registerUser(context, "charge@mail.example");
        Activity confirm = open("TESTVALUE0001000");
        View screen = confirm.getWindow().getDecorView();
        // The code's details come back from a background call, so the test waits on the amount
        // before it reads the rest of the screen.
        waitUntil(() -> shows(screen, "1,000 yen"));
        assertTrue(shows(screen, "Gift value 1,000"));
        assertTrue(shows(screen, "Valid until 2099/12/31"));

        withText(screen, context.getString(R.string.save_confirm_save)).performClick();
        // Saving ends by starting another activity, so the wait stops once that start is queued on
        // the application.
        waitUntil(() -> shadowOf((android.app.Application) context).peekNextStartedActivity() != null);
        assertEquals("TESTVALUE0001000", backend.sent("/authApi/apif1070").get(0).get("IDOMOTO_VALUE_CD"));
        Intent home = shadowOf((android.app.Application) context).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK clears the task before home opens, so the confirmation does not
        // stay under it.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // setup() runs create, start and resume, so the saved dialog is already showing when the
        // builder returns.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        AlertDialog saved = (AlertDialog) dialog();
        assertTrue(((TextView) saved.findViewById(android.R.id.message)).getText().toString().startsWith("1,000 yen was saved."));
        saved.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // dialog() returns only a dialog that is still showing, so after the OK click this is the
        // guide and not the closed saved dialog.
        Dialog guide = dialog();
        assertNotNull(guide);
        assertTrue(shows(guide.getWindow().getDecorView(), context.getString(R.string.first_charge_guide_shop)));
        // Showing the guide sets this flag, and the flag is what keeps the next main screen from
        // showing the guide again.
        assertTrue(new AppSettingsStore(context).getShownFirstChargeGuidance());
        guide.dismiss();

        // A second main screen built from the same intent shows the saved dialog again, but after
        // OK no guide follows because the flag is already set.
        Robolectric.buildActivity(MainActivity.class, home).setup();
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(dialog());
    }

    @Test
    public void aStoreOnlyValueShowsTheLimitedCardNoticeWithItsFaqLink() throws Exception {
        backend.registerUser(context, "limited@mail.example");
        Activity confirm = open("TESTSHOPA0002000");
        View screen = confirm.getWindow().getDecorView();
        // A store-only code brings up the limited-card notice as a dialog over the confirmation,
        // while the screen itself names the store.
        waitUntil(() -> dialog() != null);
        View notice = dialog().getWindow().getDecorView();
        assertTrue(shows(notice, context.getString(R.string.save_confirm_limited_card_info)));
        assertTrue(shows(screen, "Usable only at Shop A stores."));

        // The order link in the notice starts an activity from the confirmation, with a web
        // address as its data.
        withText(notice, context.getString(R.string.limited_card_info_order)).performClick();
        Intent faq = shadowOf(confirm).getNextStartedActivity();
        assertEquals("https://faq.example/pay/s/article/withdraw-order", faq.getData().toString());
    }

    @Test
    public void aUserNotYetRegisteredRegistersFirst() {
        // No registerUser here, so no wallet is stored and the confirmation offers to register
        // instead of to save.
        Activity confirm = open("TESTVALUE0003000");
        View screen = confirm.getWindow().getDecorView();
        waitUntil(() -> shows(screen, "3,000 yen"));
        withText(screen, context.getString(R.string.save_confirm_register)).performClick();
        idle();
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(CreateUserActivity.class.getName(), next.getComponent().getClassName());
        // The code stays in the settings while the registration screen opens, and no charge
        // request reached the proxy.
        assertEquals("TESTVALUE0003000", new AppSettingsStore(context).getDirtyQuoValueCode2().getValue());
        assertTrue(backend.sent("/authApi/apif1070").isEmpty());
    }

    @Test
    public void unknownExpiredAndNotYetValidCodesShowTheServersError() throws Exception {
        backend.registerUser(context, "errors@mail.example");
        // Each row pairs a code with the message it should show, and the not-yet-valid row formats
        // its start date into the string.
        String[][] cases = {
                {"TESTUNKNOWN00000", context.getString(R.string.alertMsg_fetchCardError)},
                {"TESTEXPIRED00500", context.getString(R.string.alertMsg_fetchCardError)},
                {"TESTFUTURE001000", context.getString(R.string.alertMsg_fetusValueCodeError, "2099/01/01")}};
        for (String[] c : cases) {
            open(c[0]);
            waitUntil(() -> dialog() != null);
            // The code is passed as the assertion message, so a failure names the row that failed.
            assertEquals(c[0], c[1], ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
            // Dismissing before the next row makes dialog() return null again, so the next wait
            // sees only the new screen's dialog.
            dialog().dismiss();
        }
    }

    @Test
    public void aMalformedCodeSaysSoAndCloses() {
        // A malformed code is refused before any server call, so its dialog is already up once
        // open() returns and no wait is needed.
        Activity confirm = open("not-a-code");
        AlertDialog invalid = (AlertDialog) dialog();
        assertEquals(context.getString(R.string.save_confirm_invalid_code),
                ((TextView) invalid.findViewById(android.R.id.message)).getText().toString());
        invalid.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(confirm.isFinishing());
    }

    private Activity open(String code) {
        // Builds the intent the same way the app does, so the extras match what the activity
        // reads, then runs the main-thread tasks queued during setup.
        Intent intent = ChargeConfirmActivity.Companion.createIntent(context, code, "input");
        Activity activity = Robolectric.buildActivity(ChargeConfirmActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Runs the tasks already due on the main looper; delayed tasks and answers from background
     * calls need waitUntil instead.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
