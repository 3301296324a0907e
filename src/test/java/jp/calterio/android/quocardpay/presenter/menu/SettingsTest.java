/*
 * Drives the menu activity opened at the settings top through two of its rows, against a
 * StandInBackend that each test starts first and stops afterwards. A row is found by its title in
 * a list laid out at a fixed size and then tapped. The main looper is idled so that the chosen
 * fragment lands in the menu's fragment container. Server calls are checked through
 * backend.sent(path): the tests index it in request order and read each entry as a map from
 * parameter name to value. Dialogs and state changes are awaited with waitUntil rather than
 * asserted at once, because the screens show them after their server calls finish.
 */
package jp.calterio.android.quocardpay.presenter.menu;

import static jp.calterio.android.quocardpay.Screens.dialog;
import static jp.calterio.android.quocardpay.Screens.shows;
import static jp.calterio.android.quocardpay.Screens.waitUntil;
import static jp.calterio.android.quocardpay.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.mailreceive.setting.MailReceiveSettingFragment;
import app.presenter.DeleteUserFragment;
import app.settings.AppSettingsStore;
import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.StandInBackend;
import jp.calterio.android.quocardpay.presenter.createuser.CreateUserActivity;
import jp.calterio.android.quocardpay.presenter.launch.LaunchActivity;

/**
 * The settings list's screens that live in the menu itself: the mail preferences, read from and saved to the
 * stand-in server, and the deletion of the account, which withdraws the wallet there and starts the app over.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * A new backend is started for each test in setUp and stopped in tearDown.
     */
    private StandInBackend backend;
    private Application app;
    /**
     * Built at the settings top; openRow and shown both read its views and its fragment manager.
     */
    private MenuActivity menu;

    @Before
    public void setUp() throws Exception {
        // Order matters: the backend runs before the user is registered with it, and the menu is
        // set up only after that user exists.
        backend = StandInBackend.start();
        app = ApplicationProvider.getApplicationContext();
        backend.registerUser(app, "settings@mail.example");
        // setup() takes the activity through create, start and resume, so the settings list exists
        // when a test begins.
        menu = Robolectric.buildActivity(MenuActivity.class,
                MenuActivity.Companion.createIntent(app, MenuActivity.MenuType.SETTING_TOP)).setup().get();
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, because @After methods always run after the test.
        backend.stop();
    }

    /** Taps the settings row with this title and returns the screen now in the menu's container. */
    private View openRow(String title) {
        ListView list = menu.findViewById(R.id.setting_list);
        // A ListView only creates child views for its rows during layout, so it is measured and
        // laid out at 480 by 800 pixels before its children are scanned; a row past that height
        // would not be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child is cast to TextView, so the rows must be text views; contentEquals
            // compares the title with the shown CharSequence without turning it into a String.
            if (title.contentEquals(((TextView) list.getChildAt(i)).getText())) {
                // Calls the list's item click listener with the row view, its position and its id,
                // as a tap would.
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                // Idling the main looper lets the fragment change started by the click run before
                // the container is returned.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return menu.findViewById(R.id.fragment_container);
            }
        }
        // A missing title fails the test here instead of returning null.
        throw new AssertionError("no row " + title);
    }

    /**
     * Reads the fragment now in the menu's container, used to tell which screen a row opened.
     */
    private Fragment shown() {
        return menu.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Polls until the latest dialog is an AlertDialog, so any other kind of dialog shown first is
     * waited past.
     */
    private static AlertDialog awaitAlert() {
        waitUntil(() -> dialog() instanceof AlertDialog);
        return (AlertDialog) dialog();
    }

    /**
     * android.R.id.message is the id AlertDialog gives its message text view.
     */
    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void mailPreferencesShowTheServersChoiceAndSaveAChange() {
        View screen = openRow("Email preferences");
        assertTrue(shown() instanceof MailReceiveSettingFragment);
        // The screen asks apif0100 for the current choice on opening; the wait ends only once that
        // request was made and no dialog is up, so the switch already shows the server's answer.
        waitUntil(() -> !backend.sent("/authApi/apif0100").isEmpty() && dialog() == null);
        CompoundButton receive = (CompoundButton) withText(screen, "Receive news by email");
        TextView save = withText(screen, "Save");
        assertFalse(receive.isChecked());          // registered without news by mail
        assertFalse(save.isEnabled());              // nothing changed yet

        // Toggling the switch is what enables Save; the wait covers the state arriving on the main
        // looper.
        receive.performClick();
        waitUntil(save::isEnabled);
        save.performClick();
        AlertDialog saved = awaitAlert();
        assertEquals(app.getString(R.string.mail_receive_setting_dialog_save_complete), message(saved));
        // The switch turned on is sent to apif0120 as MAIL_MAGAZINE_ADMIT_FLG1 = "1".
        assertEquals("1", backend.sent("/authApi/apif0120").get(0).get("MAIL_MAGAZINE_ADMIT_FLG1"));
        // Closing the completion dialog takes the menu back to its settings top fragment.
        saved.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> shown() instanceof settings.SettingTopFragment);

        // Opened again, the screen shows what the server now holds.
        View again = openRow("Email preferences");
        // Reopening makes a second apif0100 request; size() == 2 tells the new answer apart from
        // the first one before the switch is read.
        waitUntil(() -> backend.sent("/authApi/apif0100").size() == 2 && dialog() == null
                && ((CompoundButton) withText(again, "Receive news by email")).isChecked());
    }

    @Test
    public void deletingTheAccountNeedsTheAgreementWithdrawsTheWalletAndStartsRegistration() throws Exception {
        View screen = openRow("Delete account");
        assertTrue(shown() instanceof DeleteUserFragment);
        CheckBox agree = (CheckBox) withText(screen, "I understand");
        TextView delete = withText(screen, "Delete account");
        // The delete button stays disabled until the agreement box is ticked.
        assertFalse(delete.isEnabled());

        agree.performClick();
        waitUntil(delete::isEnabled);
        delete.performClick();
        AlertDialog confirm = awaitAlert();
        assertEquals(app.getString(R.string.delete_user_confirm), message(confirm));
        // Showing the confirmation sends nothing: apif0120 is still empty until the positive
        // button is pressed.
        assertTrue(backend.sent("/authApi/apif0120").isEmpty());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // peekNextStartedActivity leaves the intent queued, so the next line can take it with
        // getNextStartedActivity.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), restart.getComponent().getClassName());
        // The withdrawal goes out on apif0120 with KAIIN_STS = "1", and the stored wallet code is
        // cleared.
        assertEquals("1", backend.sent("/authApi/apif0120").get(0).get("KAIIN_STS"));
        assertNull(new AppSettingsStore(app).getWalletCode2());
        // The server no longer knows the wallet: it takes no charge into it.
        assertThrows(IllegalStateException.class, () -> backend.charge("TESTVALUE0001000"));

        // The app starts over, at registration.
        Robolectric.buildActivity(LaunchActivity.class, restart).setup();
        // waitUntil polls, so a next activity started some time after setup still counts.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(CreateUserActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
