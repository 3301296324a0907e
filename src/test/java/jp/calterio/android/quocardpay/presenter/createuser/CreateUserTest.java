package jp.calterio.android.quocardpay.presenter.createuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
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

import app.settings.AppSettingsStore;
import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.Screens;
import jp.calterio.android.quocardpay.StandInBackend;
import jp.calterio.android.quocardpay.presenter.main.MainActivity;

/**
 * Registration by mail against the stand-in server: the address, the code from its mailbox, the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateUserTest {
    private StandInBackend backend;
    private Application app;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        backend = StandInBackend.start();
        app = ApplicationProvider.getApplicationContext();
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be found by id as soon as setUp returns.
        activity = Robolectric.buildActivity(CreateUserActivity.class,
                CreateUserActivity.Companion.createIntent(app, null)).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Sets the text directly, with no key events; an id that is not an EditText fails with a
     * ClassCastException.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
    }

    private AlertDialog awaitDialog() {
        // The progress dialog shows while the server answers; the alert comes after it.
        Screens.waitUntil(() -> Screens.dialog() instanceof AlertDialog);
        return (AlertDialog) Screens.dialog();
    }

    private String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private void sendCodeTo(String mail) {
        type(R.id.mail_address, mail);
        tap(R.id.send_code);
    }

    @Test
    public void theCodeFromTheMailCreatesTheWalletAndOpensMain() throws Exception {
        sendCodeTo("taro@mail.example");
        AlertDialog sent = awaitDialog();
        assertTrue(Screens.shows(sent.getWindow().getDecorView(), "Code sent to taro@mail.example"));
        // get(0) is the first request to this path; its MAIL_ADDRESS field must hold the typed
        // address.
        assertEquals("taro@mail.example", backend.sent("/authApi/apif1520").get(0).get("MAIL_ADDRESS"));
        sent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the sent alert moves the screen to the code step; the test waits until the
        // code field is shown before typing into it.
        Screens.waitUntil(() -> activity.findViewById(R.id.auth_code).isShown());

        // The code typed is the one the backend last mailed, so the registration should succeed.
        type(R.id.auth_code, backend.lastMailCode());
        tap(R.id.register);
        Screens.waitUntil(() -> activity.findViewById(R.id.registration_start).isShown());
        Map<String, String> confirm = backend.sent("/authApi/aif1100").get(0);
        assertEquals("taro@mail.example", confirm.get("MAIL_ADDR"));
        assertEquals("1", confirm.get("MAIL_MAGAZINE_ADMIT_FLG1"));
        // The wallet's code and password are kept, encrypted: the raw preferences hold neither as sent.
        AppSettingsStore settings = new AppSettingsStore(app);
        assertNotNull(settings.getWalletCode2());
        // The store gives back the same password that was sent to the server in NINSYO_PASSWD.
        assertEquals(confirm.get("NINSYO_PASSWD"), settings.getWalletPassword2());
        String raw = app.getSharedPreferences("AppSettingsPreference", 0).getAll().toString();
        assertTrue(!raw.contains(settings.getWalletCode2()) && !raw.contains(confirm.get("NINSYO_PASSWD")));

        tap(R.id.registration_start);
        // The tap starts MainActivity synchronously; getNextStartedActivity consumes that recorded
        // intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCarrierAddressIsSentOnlyAfterTheUserConfirmsIt() throws Exception {
        sendCodeTo("hanako@docomo.ne.jp");
        AlertDialog confirm = awaitDialog();
        assertEquals(app.getString(R.string.create_user_step_mail_career_domain), message(confirm));
        // A carrier domain only asks for confirmation: the empty list proves no send request was
        // made before the user agrees.
        assertTrue(backend.sent("/authApi/apif1520").isEmpty());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirm alert may still count as the current dialog, so the wait goes on until a
        // different AlertDialog, the sent notice, appears.
        Screens.waitUntil(() -> Screens.dialog() instanceof AlertDialog && Screens.dialog() != confirm);
        assertEquals("hanako@docomo.ne.jp", backend.sent("/authApi/apif1520").get(0).get("MAIL_ADDRESS"));
    }

    @Test
    public void aMalformedAddressIsRefusedWithoutCallingTheServer() {
        sendCodeTo("hanako.mail.example");
        // Validation runs without a server call, so idling the main looper once is enough before
        // checking the error text.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), app.getString(R.string.edittext_mailaddress_format_error)));
        assertTrue(backend.sent("/authApi/apif1520").isEmpty());
        // Any progress dialog is allowed; only an AlertDialog would show that the address went on
        // to a confirm or send.
        assertTrue(Screens.dialog() == null || !(Screens.dialog() instanceof AlertDialog));
    }

    @Test
    public void aWrongCodeShowsTheServersErrorAndResendSendsANewOne() throws Exception {
        sendCodeTo("jiro@mail.example");
        awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitUntil(() -> activity.findViewById(R.id.auth_code).isShown());
        String first = backend.lastMailCode();
        // Types a code that cannot match: 111111 if the mailed code is 000000, else 000000.
        type(R.id.auth_code, first.equals("000000") ? "111111" : "000000");
        tap(R.id.register);
        AlertDialog error = awaitDialog();
        assertEquals(app.getString(R.string.alertMsg_authCodeUnmatched), message(error));
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        tap(R.id.resend_code);
        AlertDialog ask = awaitDialog();
        assertEquals(app.getString(R.string.create_user_step_authcode_resend_confirm, "jiro@mail.example"), message(ask));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two requests are the first send plus the resend, so the resend reached the server before
        // the new alert is awaited.
        Screens.waitUntil(() -> backend.sent("/authApi/apif1520").size() == 2);
        AlertDialog sent = awaitDialog();
        assertTrue(Screens.shows(sent.getWindow().getDecorView(), "Code sent to jiro@mail.example"));
        // The old code was cleared; the step stays on the code.
        assertEquals("", ((EditText) activity.findViewById(R.id.auth_code)).getText().toString());
    }

    @Test
    public void theLinksOpenTheirPagesInTheBrowser() {
        tap(R.id.privacy_policy);
        // Each tap records one browser intent; getNextStartedActivity consumes them in order, and
        // each address is checked by a fragment of its path.
        assertTrue(shadowOf(app).getNextStartedActivity().getData().toString().contains("/app-policy/"));
        tap(R.id.terms_of_use);
        assertTrue(shadowOf(app).getNextStartedActivity().getData().toString().contains("/terms-of-use/"));
        tap(R.id.mail_not_received);
        assertTrue(shadowOf(app).getNextStartedActivity().getData().toString().contains("auth-code-mail-not-received"));
    }
}
