/*
 * Runs the pass code activities under Robolectric and joins them by hand. An intent that one
 * activity starts is read from its shadow and used to build the next activity, and a result is fed
 * back with receiveResult. Digits reach the registration and confirm screens as text set on their
 * OtpView, and reach the unlock screen through its numeric key views. After each step the main
 * looper is idled, so posted work runs before the assertions. Each test reads the stored code,
 * failure count, lockout time and fingerprint flag from AppSettingsStore to see what the screens
 * saved.
 */
package jp.calterio.android.quocardpay.presenter.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.passcode.PassCodeMode;
import app.settings.AppSettingsStore;
import com.mukesh.OtpView;
import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.Screens;
import jp.calterio.android.quocardpay.presenter.passcode.confirm.PassCodeConfirmActivity;
import jp.calterio.android.quocardpay.presenter.passcode.registration.PassCodeRegistrationActivity;
import jp.calterio.android.quocardpay.presenter.passcode.setting.PassCodeSettingActivity;
import jp.calterio.android.quocardpay.presenter.passcode.unlock.PassCodeUnlockActivity;
import stubkeystore.AndroidKeyStoreProvider;

/**
 * The pass code screens as the app joins them: registration and its confirmation, the unlock screen with the
 * app's numeric keyboard, and the settings, whose changes each go through the unlock screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PassCodeScreensTest {
    /**
     * Built over the application context; the activities write the same settings, so what they
     * save shows up here.
     */
    private AppSettingsStore settings;

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        settings = new AppSettingsStore(ApplicationProvider.getApplicationContext());
    }

    /**
     * setup() brings the activity to resumed, and the extra idle runs work posted during start-up,
     * such as the work that opens a prompt.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * Sets all the digits at once on the first OtpView in the window, then idles so the change is
     * handled before the caller checks.
     */
    private static void type(Activity activity, String digits) {
        OtpView otp = Screens.first(activity.getWindow().getDecorView(), OtpView.class);
        otp.setText(digits);
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void registrationAsksTwiceSaysWhenTheEntriesDifferAndSavesAMatch() {
        Intent intent = PassCodeRegistrationActivity.launcher.createIntent(ApplicationProvider.getApplicationContext(), PassCodeMode.NEW);
        PassCodeRegistrationActivity registration = start(PassCodeRegistrationActivity.class, intent);
        type(registration, "12345");                            // not all digits yet
        // Five digits start nothing; with six the registration screen starts the confirm screen
        // for a result.
        assertNull(shadowOf(registration).peekNextStartedActivityForResult());
        type(registration, "123456");
        // getNextStartedActivityForResult removes the recorded start, so the later call after the
        // mismatch sees only the new one.
        Intent toConfirm = shadowOf(registration).getNextStartedActivityForResult().intent;
        assertEquals(PassCodeConfirmActivity.class.getName(), toConfirm.getComponent().getClassName());

        // A different second entry: the confirm screen ends with 3 and the first screen says so.
        PassCodeConfirmActivity confirm = start(PassCodeConfirmActivity.class, toConfirm);
        type(confirm, "123465");
        assertTrue(confirm.isFinishing());
        assertEquals(3, shadowOf(confirm).getResultCode());
        // The activities are not linked to each other here, so the confirm screen's result code 3
        // is handed to the registration screen with receiveResult.
        shadowOf(registration).receiveResult(toConfirm, 3, null);
        ShadowLooper.idleMainLooper();
        assertEquals(registration.getString(R.string.pass_code_not_match), text(registration, R.id.text_pass_code_description));
        // Nothing is stored after a mismatch.
        assertNull(settings.getPassCode2());

        // The same code twice: saved, then the completion dialog; closing it ends with RESULT_OK.
        type(registration, "123456");
        Intent again = shadowOf(registration).getNextStartedActivityForResult().intent;
        PassCodeConfirmActivity confirmAgain = start(PassCodeConfirmActivity.class, again);
        type(confirmAgain, "123456");
        // The code is stored as soon as the matching second entry is typed, before the dialog is
        // closed.
        assertEquals("123456", settings.getPassCode2());
        // getLatestDialog returns the last dialog shown; its title identifies the completion
        // dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(confirmAgain.getString(R.string.dialog_pass_code_setting_title),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(confirmAgain).getResultCode());
        assertTrue(confirmAgain.isFinishing());
    }

    private static void tapKeys(Activity activity, String digits) {
        int[] keys = {R.id.numericKey0, R.id.numericKey1, R.id.numericKey2, R.id.numericKey3, R.id.numericKey4,
                R.id.numericKey5, R.id.numericKey6, R.id.numericKey7, R.id.numericKey8, R.id.numericKey9};
        for (char digit : digits.toCharArray()) {
            // Each character picks its key at index digit - '0', so '0' taps numericKey0 and '9'
            // taps numericKey9; the idle after each tap lets it be handled before the next.
            activity.findViewById(keys[digit - '0']).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void unlockTakesTheCodeFromItsKeyboardCountsFailuresAndReturnsToTheCaller() {
        settings.setPassCode("246810");
        Bundle returnParams = new Bundle();
        // This bundle must come back unchanged in the result intent under
        // BUNDLE_RETURN_REQUEST_PARAMS.
        returnParams.putString("next", "payment");
        Intent intent = PassCodeUnlockActivity.Companion.createIntent(ApplicationProvider.getApplicationContext(), "payment", returnParams);
        PassCodeUnlockActivity unlock = start(PassCodeUnlockActivity.class, intent);

        // 246811 is wrong in its last digit: one failure is stored, and the title shows 4 attempts
        // left.
        tapKeys(unlock, "246811");
        assertEquals(unlock.getString(R.string.pass_code_unlock_failure, "4"), text(unlock, R.id.pass_code_unlock_title));
        assertEquals(1, settings.getPassCodeUnlockFailureCount2());
        assertFalse(unlock.isFinishing());

        // Worked: 24681 followed by backspace leaves 2468, and 10 then completes 246810, the
        // stored code.
        tapKeys(unlock, "24681");
        unlock.findViewById(R.id.numeric_key_backspace).performClick();
        tapKeys(unlock, "10");
        assertTrue(unlock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());
        Intent result = shadowOf(unlock).getResultIntent();
        assertEquals("passcode", result.getStringExtra("BUNDLE_UNLOCK_METHOD"));
        assertEquals("payment", result.getBundleExtra("BUNDLE_RETURN_REQUEST_PARAMS").getString("next"));
        // A successful unlock clears the stored failure count.
        assertEquals(0, settings.getPassCodeUnlockFailureCount2());
    }

    @Test
    public void fiveWrongCodesLockTheScreen() {
        settings.setPassCode("246810");
        PassCodeUnlockActivity unlock = start(PassCodeUnlockActivity.class,
                PassCodeUnlockActivity.createIntent(ApplicationProvider.getApplicationContext(), "payment"));
        // Each pass enters six zeros, so five failures reach the limit and lock the screen for 30
        // minutes.
        for (int i = 0; i < 5; i++) {
            tapKeys(unlock, "000000");
        }
        assertEquals(unlock.getString(R.string.pass_code_unlock_locked_title), text(unlock, R.id.pass_code_unlock_title));
        assertEquals(unlock.getString(R.string.pass_code_unlock_locked_description, "30"), text(unlock, R.id.pass_code_unlock_subtitle));
        // The keyboard is hidden while the screen is locked.
        assertEquals(View.GONE, Screens.first(unlock.getWindow().getDecorView(), NumericKeyboard.class).getVisibility());
        // The end of the lockout is stored as a time in the future.
        assertTrue(settings.getPassCodeLockOutTimeMillis2() > System.currentTimeMillis());
    }

    @Test
    public void fingerprintKeyOpensTheBiometricPrompt() {
        settings.setPassCode("246810");
        PassCodeUnlockActivity unlock = start(PassCodeUnlockActivity.class,
                PassCodeUnlockActivity.createIntent(ApplicationProvider.getApplicationContext(), "payment"));
        // The prompt's fragment is added to the child fragment manager of the fragment in
        // base_fragment, under the tag AndroidX uses for it.
        FragmentManager prompts = unlock.getSupportFragmentManager().findFragmentById(R.id.base_fragment).getChildFragmentManager();
        assertNull(prompts.findFragmentByTag("androidx.biometric.BiometricFragment"));
        unlock.findViewById(R.id.numeric_key_fingerprint).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(prompts.findFragmentByTag("androidx.biometric.BiometricFragment"));

        // The device's part: the finger is recognised.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        ShadowLooper.idleMainLooper();
        // Success ends the screen with RESULT_OK, and the unlock method is biometric instead of
        // passcode.
        assertTrue(unlock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());
        assertEquals("biometric", shadowOf(unlock).getResultIntent().getStringExtra("BUNDLE_UNLOCK_METHOD"));
    }

    @Test
    public void withFingerprintUnlockOnThePromptOpensAtOnceAndNoEnrolledFingerSaysSo() {
        settings.setPassCode("246810");
        // With the fingerprint flag set, the prompt is open as soon as the screen starts, with no
        // tap on the key.
        settings.setUseFingerprintAuthentication(true);
        PassCodeUnlockActivity unlock = start(PassCodeUnlockActivity.class,
                PassCodeUnlockActivity.createIntent(ApplicationProvider.getApplicationContext(), "payment"));
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt());
        // ERROR_NO_BIOMETRICS leads to a toast about the missing enrolled finger, and the screen
        // stays open.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.ERROR_NO_BIOMETRICS, "none");
        ShadowLooper.idleMainLooper();
        assertEquals(unlock.getString(R.string.pass_code_unlock_unregistered_fingerprint), ShadowToast.getTextOfLatestToast());
        assertFalse(unlock.isFinishing());
    }

    /**
     * Measured and laid out at 480 by 800 so the RecyclerView binds its rows as child views; its
     * child count is then the number of rows laid out.
     */
    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.passCodeSettingRecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static void tapRow(Activity activity, String title) {
        RecyclerView rows = list(activity);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only the first TextView in each row is compared with the title.
            TextView row = Screens.first(rows.getChildAt(i), TextView.class);
            if (row.getText().toString().equals(title)) {
                rows.getChildAt(i).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void settingsChangeTheLockOnlyAfterAnUnlock() {
        // Declares fingerprint hardware on the device before the screen is built, since the
        // fingerprint row is tapped later.
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        PassCodeSettingActivity screen = start(PassCodeSettingActivity.class,
                PassCodeSettingActivity.launcher.createIntent(ApplicationProvider.getApplicationContext()));
        // With no code stored only the pass code row shows, and tapping it starts registration
        // directly, not for a result.
        assertEquals(1, list(screen).getChildCount());
        tapRow(screen, screen.getString(R.string.pass_code_setting));       // no code yet: registration
        Intent register = shadowOf(screen).getNextStartedActivity();
        assertEquals(PassCodeRegistrationActivity.class.getName(), register.getComponent().getClassName());

        settings.setPassCode("246810");
        screen = start(PassCodeSettingActivity.class,
                PassCodeSettingActivity.launcher.createIntent(ApplicationProvider.getApplicationContext()));
        // With a code stored there are three rows: the pass code switch, the fingerprint option
        // and change.
        assertEquals(3, list(screen).getChildCount());

        // Fingerprint on: unlock first, a cancelled unlock changes nothing.
        tapRow(screen, screen.getString(R.string.pass_code_use_fingerprint_authentication));
        Intent unlock = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PassCodeUnlockActivity.class.getName(), unlock.getComponent().getClassName());
        // A cancelled unlock leaves the flag false; only RESULT_OK goes on to change the setting.
        shadowOf(screen).receiveResult(unlock, Activity.RESULT_CANCELED, null);
        assertFalse(settings.getUseFingerprintAuthentication2());
        tapRow(screen, screen.getString(R.string.pass_code_use_fingerprint_authentication));
        unlock = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(unlock, Activity.RESULT_OK, new Intent().putExtra("BUNDLE_UNLOCK_METHOD", "passcode"));
        assertTrue(settings.getUseFingerprintAuthentication2());

        // Change: unlock, then registration of a new code.
        tapRow(screen, screen.getString(R.string.pass_code_change));
        unlock = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A RESULT_OK unlock, even with no data, goes on to start registration.
        shadowOf(screen).receiveResult(unlock, Activity.RESULT_OK, null);
        Intent change = shadowOf(screen).getNextStartedActivity();   // the newest
        // EXTRA_TYPE carries the PassCodeMode, here CHANGE instead of the NEW used for a first
        // registration.
        assertEquals(PassCodeMode.CHANGE, change.getSerializableExtra("EXTRA_TYPE"));

        // Off: unlock, then the code and the fingerprint are cleared.
        tapRow(screen, screen.getString(R.string.pass_code_setting));
        unlock = shadowOf(screen).getNextStartedActivityForResult().intent;
        // After a successful unlock, the pass code row turns the lock off: the stored code is
        // removed and the fingerprint flag is cleared with it.
        shadowOf(screen).receiveResult(unlock, Activity.RESULT_OK, null);
        assertNull(settings.getPassCode2());
        assertFalse(settings.getUseFingerprintAuthentication2());
    }
}
