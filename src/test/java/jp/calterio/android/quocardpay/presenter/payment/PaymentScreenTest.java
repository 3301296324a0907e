/*
 * Drives the payment activity under Robolectric against a backend that each test starts with one
 * registered user whose wallet is charged with a value code. Each test opens the screen, waits
 * until a text of exactly sixteen digits appears, and counts the requests the backend recorded on
 * /authApi/apif1040. The mm:ss countdown is checked by moving the main looper's clock, not real
 * time. The first test plays the register by posting the shown code to the wallet server and polls
 * for the receipt dialog. The second moves the clock past the code's life and taps refresh for a
 * new code.
 */
package jp.calterio.android.quocardpay.presenter.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.regex.Pattern;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.Screens;
import jp.calterio.android.quocardpay.StandInBackend;
import jp.calterio.android.quocardpay.presenter.customview.BarcodeImageView;
import jp.calterio.android.quocardpay.presenter.customview.QRCodeImageView;

/**
 * The payment screen against the stand-in server: it shows the wallet's one-time code as a barcode and a QR code
 * with the time left, sees the register take the payment and shows the receipt; a code that ran out can be
 * replaced by a new one.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentScreenTest {
    /**
     * matches() needs the whole text to fit, so a longer number, or digits mixed with other
     * characters, is not taken as the code.
     */
    private static final Pattern CODE = Pattern.compile("\\d{16}");
    private StandInBackend backend;
    private Context context;

    @Before
    public void setUp() throws Exception {
        backend = StandInBackend.start();
        context = ApplicationProvider.getApplicationContext();
        backend.registerUser(context, "payer@mail.example");
        backend.charge("TESTVALUE0001000");
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, a failing one too, so each backend started in setUp is
        // stopped.
        backend.stop();
    }

    private PaymentActivity open() {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before the test looks for texts.
        return Robolectric.buildActivity(PaymentActivity.class, PaymentActivity.Companion.createIntent(context)).setup().get();
    }

    /**
     * Returns the first sixteen-digit text in the window, or null while none is shown, so tests
     * can poll it through Screens.waitUntil.
     */
    private static String shownCode(Activity activity) {
        for (String text : Screens.texts(activity.getWindow().getDecorView())) {
            if (CODE.matcher(text).matches()) return text;
        }
        return null;
    }

    private static int secondsLeft(View root) {
        for (String text : Screens.texts(root)) {
            if (text.matches("\\d\\d:\\d\\d")) {
                // Only the first text of the form mm:ss counts; for example "04:58" gives 4 * 60 +
                // 58 = 298 seconds.
                return Integer.parseInt(text.substring(0, 2)) * 60 + Integer.parseInt(text.substring(3));
            }
        }
        throw new AssertionError("no time left shown: " + Screens.texts(root));
    }

    /** The register's side: takes the amount with the code shown. */
    private static void registerPays(String code, int amount) throws Exception {
        // The wallet.server property is joined to "register/pay" without a separator, so it must
        // end with a slash.
        HttpRequest request = HttpRequest.newBuilder(URI.create(System.getProperty("wallet.server") + "register/pay"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("BARCODE=" + code + "&AMOUNT=" + amount)).build();
        // The response is neither read nor checked; the test judges the payment only by what the
        // screen does next.
        HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
    }

    @Test
    public void showsTheOneTimeCodeAndTheReceiptOnceTheRegisterTakesThePayment() throws Exception {
        PaymentActivity activity = open();
        View root = activity.getWindow().getDecorView();
        Screens.waitUntil(() -> shownCode(activity) != null);
        String code = shownCode(activity);
        // Opening the screen must have made exactly one request to this path.
        assertEquals(1, backend.sent("/authApi/apif1040").size());
        assertNotNull(((ImageView) find(root, BarcodeImageView.class, true)).getDrawable());
        assertNotNull(((ImageView) find(root, QRCodeImageView.class, true)).getDrawable());
        // The code is good for 5 minutes from the server's clock; the time left counts down.
        int left = secondsLeft(root);
        // A fresh code must show between 4:01 and 5:00, which leaves up to a minute for the
        // request and the wait.
        assertTrue(Screens.texts(root).toString(), left > 240 && left <= 300);
        // Moves the main looper's clock 3 seconds and runs the ticks posted in that span; no real
        // time passes.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The display must drop by 3 seconds, give or take one for rounding: from 298, the new
        // value must be 294 to 296.
        assertTrue(Screens.texts(root).toString(), Math.abs(left - 3 - secondsLeft(root)) <= 1);

        // A tap enlarges the barcode; a tap on the enlarged one closes it.
        find(root, BarcodeImageView.class, true).performClick();
        ShadowLooper.idleMainLooper();
        // With first false, find returns the last BarcodeImageView in breadth-first order, which
        // is taken to be the enlarged one rather than the inline one found first.
        View enlarged = find(root, BarcodeImageView.class, false);
        assertTrue(enlarged.isShown());
        ((View) enlarged.getParent()).performClick();
        ShadowLooper.idleMainLooper();
        // The same reference is checked, so closing must hide the enlarged view or detach it, and
        // either makes isShown false.
        assertTrue(!enlarged.isShown());

        registerPays(code, 300);
        // The screen learns of the payment on its own, so the loop runs the main looper and sleeps
        // 50 ms until a dialog appears or 20 seconds of real time pass.
        long until = System.currentTimeMillis() + 20_000;
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        Dialog receipt = ShadowDialog.getLatestDialog();
        assertNotNull(receipt);
        // The receipt must show the amount the register took, 300, as plain digits.
        assertEquals("300", ((TextView) receipt.findViewById(R.id.paymentCompleteAmount)).getText().toString());
        receipt.findViewById(R.id.okButton).performClick();
        ShadowLooper.idleMainLooper();
        // The OK button must finish the screen with RESULT_OK for the caller.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aCodeThatRanOutIsReplacedOnRefresh() {
        PaymentActivity activity = open();
        View root = activity.getWindow().getDecorView();
        Screens.waitUntil(() -> shownCode(activity) != null);
        String first = shownCode(activity);
        String expired = activity.getString(R.string.payment_code_expired);
        assertNull(Screens.withText(root, expired));

        // Five minutes and one second on the looper clock take the code past its five-minute life,
        // so the expired text must appear.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(5).plusSeconds(1));
        assertNotNull(Screens.withText(root, expired));
        Screens.withText(root, activity.getString(R.string.payment_refresh)).performClick();
        // The wait ends only on a code that differs from the first; the old code still on screen
        // would keep it waiting.
        Screens.waitUntil(() -> shownCode(activity) != null && !shownCode(activity).equals(first));
        // The refresh must make a second request to the same path.
        assertEquals(2, backend.sent("/authApi/apif1040").size());
        assertNull(Screens.withText(root, expired));
        assertNotEquals(first, shownCode(activity));
    }

    /** The first (or, with first false, the last) view of the type under root. */
    private static View find(View root, Class<?> type, boolean first) {
        View found = null;
        // The queue makes the search breadth-first: each level is seen before the next, children
        // in order. The result is null when no view under root has the type.
        java.util.ArrayDeque<View> queue = new java.util.ArrayDeque<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (type.isInstance(v)) {
                if (first) return v;
                found = v;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) queue.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        return found;
    }
}
