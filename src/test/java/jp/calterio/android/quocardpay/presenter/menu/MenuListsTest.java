/*
 * Opens each drawer item from MainActivity, starts the MenuActivity it asked for, and reads the
 * shown texts against what StandInBackend holds. Before opening, backend.charge puts values on the
 * account. The history test also makes a payment through the server's register endpoint over plain
 * HTTP, using the code the payment screen displays. Checks that depend on order use Screens.texts
 * as a list, and a label's amount is read at the index right after it.
 */
package jp.calterio.android.quocardpay.presenter.menu;

import static jp.calterio.android.quocardpay.Screens.shows;
import static jp.calterio.android.quocardpay.Screens.texts;
import static jp.calterio.android.quocardpay.Screens.waitUntil;
import static jp.calterio.android.quocardpay.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import app.chargedetail.ChargedQuoValueDetailFragment;
import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.Screens;
import jp.calterio.android.quocardpay.StandInBackend;
import jp.calterio.android.quocardpay.presenter.main.MainActivity;
import jp.calterio.android.quocardpay.presenter.menu.applicationinfo.OssLicensesActivity;
import jp.calterio.android.quocardpay.presenter.payment.PaymentActivity;

/**
 * The drawer's lists against the stand-in server: saved values (and a value's detail), the use history, the
 * expiry dates, and "About this app".
 */
@RunWith(RobolectricTestRunner.class)
public class MenuListsTest {
    private StandInBackend backend;
    private Context context;

    @Before
    public void setUp() throws Exception {
        backend = StandInBackend.start();
        context = ApplicationProvider.getApplicationContext();
        // Registered before any screen opens, so MainActivity shows the signed-in drawer.
        backend.registerUser(context, "menu@mail.example");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens the drawer of the main screen, taps the item and starts the menu screen it asks for. */
    private MenuActivity openFromDrawer(int item) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The empty loop drains everything MainActivity started during setup, so the intent read
        // after the tap is the drawer's.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // Only what the drawer starts counts.
        }
        ArrayList<View> button = new ArrayList<>();
        // Finds the drawer toggle by its content description "Open menu" and uses the first match.
        main.getWindow().getDecorView().findViewsWithText(button, "Open menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        button.get(0).performClick();
        main.findViewById(item).performClick();
        waitUntil(() -> true);
        // Robolectric only records the start, so the menu screen is built from the recorded intent
        // on the next lines.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MenuActivity.class, next).setup().get();
    }

    @Test
    public void savedValuesListTheChargedValueAndOpenItsDetail() throws Exception {
        // Saves a value of 1,000 for the user, which the list must then show.
        backend.charge("TESTVALUE0001000");
        MenuActivity menu = openFromDrawer(R.id.drawer_item_saved_quovalue);
        View root = menu.getWindow().getDecorView();
        waitUntil(() -> shows(root, "Gift value 1,000"));
        assertTrue(shows(root, "Saved values"));

        ((View) withText(root, "Gift value 1,000").getParent()).performClick();
        waitUntil(() -> shows(root, "Valid until 2099/12/31"));
        // The detail replaces the list in fragment_container, so the fragment found there must be
        // ChargedQuoValueDetailFragment.
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof ChargedQuoValueDetailFragment);
        // On failure, the message shows every text on screen.
        assertTrue(texts(root).toString(), shows(root, "1,000 yen") && shows(root, "Gift value 1,000")
                && shows(root, "All stores") && shows(root, "Saved value"));
    }

    @Test
    public void useHistoryShowsTheChargeAndThePaymentNewestFirst() throws Exception {
        backend.charge("TESTVALUE0001000");
        // The register takes 300 with the one-time code the payment screen shows.
        ActivityController<PaymentActivity> payment = Robolectric.buildActivity(PaymentActivity.class,
                PaymentActivity.Companion.createIntent(context)).setup();
        // The one-time code appears as a text of exactly sixteen digits.
        Pattern code = Pattern.compile("\\d{16}");
        waitUntil(() -> texts(payment.get().getWindow().getDecorView()).stream().anyMatch(t -> code.matcher(t).matches()));
        String barcode = texts(payment.get().getWindow().getDecorView()).stream()
                .filter(t -> code.matcher(t).matches()).findFirst().get();
        // The server's base address comes from the wallet.server system property. The register is
        // sent the code and an amount of 300 as a form POST, and a body containing "000" is taken
        // as accepted.
        HttpRequest register = HttpRequest.newBuilder(URI.create(System.getProperty("wallet.server") + "register/pay"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("BARCODE=" + barcode + "&AMOUNT=300")).build();
        assertTrue(HttpClient.newHttpClient().send(register, HttpResponse.BodyHandlers.ofString()).body().contains("000"));
        // The payment screen is destroyed before the menu opens.
        payment.pause().stop().destroy();

        MenuActivity menu = openFromDrawer(R.id.drawer_item_use_history);
        View root = menu.getWindow().getDecorView();
        waitUntil(() -> shows(root, "-300"));
        List<String> shown = texts(root);
        int pay = shown.indexOf("Payment at Stand-in register");
        int charge = shown.indexOf("Saved: Gift value 1,000");
        // Newest first: the payment must come before the charge in the list.
        assertTrue(shown.toString(), pay >= 0 && charge > pay);
        // The amount is the text right after each label, -300 for the payment and +1,000 for the
        // charge.
        assertEquals("-300", shown.get(pay + 1));
        assertEquals("+1,000", shown.get(charge + 1));
        assertTrue(shows(root, "History"));
    }

    @Test
    public void expiryDatesShowEachValueWithItsDateStoresAndAmount() throws Exception {
        backend.charge("TESTVALUE0001000");
        // A second value, this one limited to Shop A, so the list has two rows.
        backend.charge("TESTSHOPA0002000");
        MenuActivity menu = openFromDrawer(R.id.drawer_item_expiration_date);
        View root = menu.getWindow().getDecorView();
        waitUntil(() -> shows(root, "Shop A"));
        List<String> shown = texts(root);
        int header = shown.indexOf("Expires");
        assertTrue(shown.toString(), header >= 0);
        // Starting at the header, the ten texts are the two column titles, then one row per value:
        // the date, the stores, the amount and "yen". The rows are in the order the values were
        // charged.
        assertEquals(Arrays.asList("Expires", "Amount", "2099/12/31", "All stores", "1,000", "yen",
                "2099/12/31", "Shop A", "2,000", "yen"), shown.subList(header, header + 10));
        assertTrue(shows(root, "Expiry dates"));
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheLicenses() throws Exception {
        MenuActivity menu = openFromDrawer(R.id.drawer_item_application_info);
        View root = menu.getWindow().getDecorView();
        // The version must be non-empty, so the next check cannot pass on an empty text.
        String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        assertTrue(version != null && !version.isEmpty());
        List<String> shown = texts(root);
        // The version is the text that follows the "Version" label.
        assertEquals(version, shown.get(shown.indexOf("Version") + 1));

        withText(root, "Open source licenses").performClick();
        // The licenses screen is started from the menu, and the menu's shadow records its intent.
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(OssLicensesActivity.class.getName(), next.getComponent().getClassName());
        Activity licenses = Robolectric.buildActivity(OssLicensesActivity.class, next).setup().get();
        WebView page = Screens.first(licenses.getWindow().getDecorView(), WebView.class);
        // The license page is loaded from the app's bundled assets.
        assertEquals("file:///android_asset/licenses.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(shows(licenses.getWindow().getDecorView(), "Open source licenses"));
    }
}
