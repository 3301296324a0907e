/*
 * Starts LaunchActivity with no data and checks the first screen it opens as the settings change,
 * and that any launch dialog holds the routing back until it is acknowledged. launch consumes the
 * started intent; launchToDialog asserts that nothing was started while its dialog shows.
 * FirebaseRemoteConfig.VALUES is a static map shared by every test in the process, so tearDown
 * clears it along with stopping the backend.
 */
package jp.calterio.android.quocardpay.presenter.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.settings.AppSettingsStore;
import app.settings.EncryptedSettingsTest;
import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.Screens;
import jp.calterio.android.quocardpay.StandInBackend;
import jp.calterio.android.quocardpay.presenter.createuser.CreateUserActivity;
import jp.calterio.android.quocardpay.presenter.main.MainActivity;
import jp.calterio.android.quocardpay.presenter.walkthrough.WalkthroughActivity;

/**
 * Where the launch screen sends the user: by what the settings hold, and after the dialogs that come first.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchRoutingTest {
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
        // Without this, a launch message put in by one test would show a dialog in later tests.
        FirebaseRemoteConfig.VALUES.clear();
    }

    private Intent launch() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Screens.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private AlertDialog launchToDialog() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Screens.waitUntil(() -> Screens.dialog() instanceof AlertDialog);
        // Proves that navigation waits for the dialog rather than running beside it.
        assertNull(shadowOf(app).peekNextStartedActivity());
        return (AlertDialog) Screens.dialog();
    }

    private static String text(AlertDialog dialog, int id) {
        // Reads the title through AppCompat's alertTitle id and the body through the platform's
        // message id, the views an AlertDialog fills.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void firstStartWalkthroughThenRegistrationThenMain() throws Exception {
        // Fresh settings have the walkthrough not yet shown and no user registered.
        Intent first = launch();
        assertEquals(WalkthroughActivity.class.getName(), first.getComponent().getClassName());
        // CLEAR_TASK takes the launch screen out of the back stack, so pressing back cannot return
        // to it.
        assertTrue((first.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // The three launches each change one setting: the walkthrough marked shown leads to
        // registration, and a registered user leads to main.
        new AppSettingsStore(app).setShownWalkthrough(true);
        assertEquals(CreateUserActivity.class.getName(), launch().getComponent().getClassName());

        backend.registerUser(app, "taro@mail.example");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void aLaunchMessageFromRemoteConfigShowsFirst() {
        // A non-empty launch_message_android value makes the launch screen show a dialog first,
        // with the title_topic title.
        FirebaseRemoteConfig.VALUES.put("launch_message_android", "Maintenance tonight from 2:00.");
        AlertDialog message = launchToDialog();
        assertEquals(app.getString(R.string.title_topic), text(message, androidx.appcompat.R.id.alertTitle));
        assertEquals("Maintenance tonight from 2:00.", text(message, android.R.id.message));
        // After the positive button, routing resumes and still picks the walkthrough, because
        // nothing else in the settings changed.
        message.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(WalkthroughActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnsupportedOsIsWarnedOfBeforeGoingOn() {
        // The real value is kept so that the finally block can put it back.
        int sdk = Build.VERSION.SDK_INT;
        // Reports API level 27 (O_MR1), which makes the launch screen show its
        // unrecommended-version warning.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.O_MR1);
        try {
            AlertDialog warning = launchToDialog();
            assertEquals(app.getString(R.string.unrecommended_support_os_version_title), text(warning, androidx.appcompat.R.id.alertTitle));
            warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The button was clicked while the fake level was set. Routing then continues to the
        // walkthrough of fresh settings.
        Screens.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(WalkthroughActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsThatCanNoLongerBeReadShowTheErrorDialog() throws Exception {
        backend.registerUser(app, "taro@mail.example");
        // Overwrites one stored entry in the AppSettingsPreference file with a value from
        // EncryptedSettingsTest that cannot be read back; commit writes it synchronously, so the
        // launch sees it.
        app.getSharedPreferences("AppSettingsPreference", 0).edit()
                .putString("CuTpmHKUfwbmhmWP", EncryptedSettingsTest.UNREADABLE).commit();
        AlertDialog error = launchToDialog();
        // Instead of routing, the launch must show the alertMsg_decrypt message.
        assertEquals(app.getString(R.string.alertMsg_decrypt), text(error, android.R.id.message));
    }
}
