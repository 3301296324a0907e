package jp.calterio.android.quocardpay.presenter.menu.mailupdate;

import static jp.calterio.android.quocardpay.Screens.dialog;
import static jp.calterio.android.quocardpay.Screens.shows;
import static jp.calterio.android.quocardpay.Screens.waitUntil;
import static jp.calterio.android.quocardpay.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.StandInBackend;
import jp.calterio.android.quocardpay.presenter.main.MainActivity;
import jp.calterio.android.quocardpay.presenter.menu.MenuActivity;

/**
 * Changing the mail address from the settings list: the current address from the server, a code sent to the
 * new one, a wrong code refused by the server, the right one changes the address there.
 */
@RunWith(RobolectricTestRunner.class)
public class MailUpdateTest {
    /**
     * A new backend is started for each test and stopped in tearDown.
     */
    private StandInBackend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = StandInBackend.start();
        app = ApplicationProvider.getApplicationContext();
        backend.registerUser(app, "old@mail.example");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens the settings list as the drawer does and taps "Change email address". */
    private Activity openFromSettings() {
        // Builds a new MenuActivity on each call, so the method works again after the address has
        // changed.
        Activity menu = Robolectric.buildActivity(MenuActivity.class,
                MenuActivity.Companion.createIntent(app, MenuActivity.MenuType.SETTING_TOP)).setup().get();
        ListView list = menu.findViewById(R.id.setting_list);
        // Measured and laid out so the list creates its row views; before layout getChildAt(0) has
        // no row to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Row 0 is taken to be the address row; the class check on the next lines fails if another
        // screen sits there.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        // getNextStartedActivity removes the intent from the queue, so each call reads the start
        // its own tap caused.
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(MailUpdateActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MailUpdateActivity.class, next).setup().get();
    }

    /**
     * Polls until the latest dialog is an AlertDialog and returns it.
     */
    private static AlertDialog awaitAlert() {
        waitUntil(() -> dialog() instanceof AlertDialog);
        return (AlertDialog) dialog();
    }

    /** Taps the button once the typed text has enabled it (the input's state comes back on the main looper). */
    private static void tap(View root, String text) {
        // withText is looked up again on each poll, and null is checked first, so a button that
        // appears later is still found.
        waitUntil(() -> withText(root, text) != null && withText(root, text).isEnabled());
        withText(root, text).performClick();
    }

    @Test
    public void theCodeFromTheNewMailboxChangesTheAddressAndAWrongCodeIsRefused() throws Exception {
        Activity screen = openFromSettings();
        View root = screen.getWindow().getDecorView();
        // The current address arrives from the server after the screen opens, hence the wait.
        waitUntil(() -> shows(root, "Current address: old@mail.example\nEnter the new email address."));

        ((EditText) screen.findViewById(R.id.new_mail_address)).setText("new@mail.example");
        tap(root, "Send code");
        AlertDialog sent = awaitAlert();
        assertTrue(shows(sent.getWindow().getDecorView(), "Code sent to new@mail.example"));
        // The new address goes to apif1550 as MAIL_ADDRESS.
        assertEquals("new@mail.example", backend.sent("/authApi/apif1550").get(0).get("MAIL_ADDRESS"));
        sent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The code field shows only after the sent dialog is closed.
        waitUntil(() -> screen.findViewById(R.id.mail_update_auth_code).isShown());

        // A wrong code: the server answers 142 and the app says the code is wrong; the address stays.
        String code = backend.lastMailCode();
        EditText codeField = screen.findViewById(R.id.mail_update_auth_code);
        // Picks a value sure to differ from the mailed code: 111111 if that code happens to be
        // 000000, else 000000.
        codeField.setText(code.equals("000000") ? "111111" : "000000");
        tap(root, "Update");
        AlertDialog error = awaitAlert();
        assertEquals(app.getString(R.string.alertMsg_authCodeUnmatched),
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the refusal the code step stays on screen, so the right code goes into the same
        // field.
        assertTrue(codeField.isShown());

        codeField.setText(code);
        tap(root, "Update");
        // sent(apif1560) holds the refused try and the new one, hence size 2; dialog() != error
        // keeps the wait from matching the earlier error dialog.
        waitUntil(() -> backend.sent("/authApi/apif1560").size() == 2 && dialog() instanceof AlertDialog
                && dialog() != error);
        // Index 1 is the accepted try; index 0 carried the wrong code.
        Map<String, String> confirm = backend.sent("/authApi/apif1560").get(1);
        assertEquals("new@mail.example", confirm.get("MAIL_ADDRESS"));
        assertEquals(code, confirm.get("NINSYO_CODE"));
        AlertDialog done = (AlertDialog) dialog();
        assertEquals(app.getString(R.string.mail_update_step_authcode_complete),
                ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        // Closing the completion dialog starts MainActivity.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // The server now holds the new address: the screen opened again shows it as the current one.
        Activity again = openFromSettings();
        View againRoot = again.getWindow().getDecorView();
        waitUntil(() -> shows(againRoot, "Current address: new@mail.example\nEnter the new email address."));
    }
}
