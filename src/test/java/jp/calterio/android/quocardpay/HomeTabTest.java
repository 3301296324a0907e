/*
 * Tests the home tab of MainActivity against a StandInBackend with a registered user. The tests
 * charge values directly on the server before the screen is built, then wait for the wallet call
 * to come back. They check the balance, the store-only card with its dialog and store link, and
 * the loading state, which they hold open by delaying the wallet path at the proxy.
 */
package jp.calterio.android.quocardpay;

import static jp.calterio.android.quocardpay.Screens.dialog;
import static jp.calterio.android.quocardpay.Screens.shows;
import static jp.calterio.android.quocardpay.Screens.withText;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static jp.calterio.android.quocardpay.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.calterio.android.quocardpay.presenter.main.MainActivity;

/**
 * The home tab: the wallet's balance from the stand-in server, and what shows while it loads or when the
 * wallet is empty.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private StandInBackend backend;
    private Context context;

    @Before
    public void setUp() throws Exception {
        backend = StandInBackend.start();
        context = ApplicationProvider.getApplicationContext();
        // registerUser and charge both post straight to the stub server and clear the record
        // afterwards, so sent() shows only what the home screen sends.
        backend.registerUser(context, "home@mail.example");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void showsTheBalanceOfTheChargedValues() throws Exception {
        // A charge of 1,000 and one of 3,000 add up to the 4,000 the test waits for.
        backend.charge("TESTVALUE0001000");
        backend.charge("TESTVALUE0003000");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = activity.findViewById(R.id.fragment_container);
        waitUntil(() -> shows(home, "4,000"));
        assertTrue(shows(home, "yen"));
    }

    @Test
    public void storeOnlyValuesAreListedWithTheirNoticeAndStoreLinkAndDoNotCountAsBalance() throws Exception {
        // The store link is read from remote config under this key, and the card's link below must
        // start with this address.
        FirebaseRemoteConfig.VALUES.put("limited_card_link_SA01", "https://stores.stub.example/shop-a");
        backend.charge("TESTSHOPA0002000");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = activity.findViewById(R.id.fragment_container);
        waitUntil(() -> shows(home, "Shop A"));
        assertTrue(shows(home, context.getString(R.string.home_store_only_values)));
        // The store-only value of 2,000 is listed on its card, but it is not counted in the
        // balance.
        assertTrue(shows(home, "2,000"));
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // Only what the home tab starts counts below.
        }

        // Tapping the card opens the store-only dialog, and OK closes it, leaving no dialog
        // showing.
        home.findViewById(R.id.card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(dialog().getWindow().getDecorView(), context.getString(R.string.home_exclusive_dialog_title)));
        withText(dialog().getWindow().getDecorView(), context.getString(R.string.common_ok)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog());

        // The store link starts a view of the configured address, possibly with more after it.
        withText(home, context.getString(R.string.home_card_store_link)).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertTrue(store.getData().toString().startsWith("https://stores.stub.example/shop-a"));

        // The balance counts only the values every store takes, so there is nothing to pay with.
        activity.findViewById(R.id.button_payment).performClick();
        // Idling runs the click, so the no-balance dialog is showing when it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(dialog().getWindow().getDecorView(), context.getString(R.string.home_no_balance_title)));
    }

    @Test
    public void showsLoadingUntilTheWalletComesThenAnEmptyWallet() {
        // hold makes the proxy wait before forwarding this path, so the screen stays in its
        // loading state.
        backend.hold("/authApi/apif1080");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = activity.findViewById(R.id.fragment_container);
        // The wait is for the request to be recorded, not answered, so the call is still pending
        // while the loading text is checked.
        waitUntil(() -> !backend.sent("/authApi/apif1080").isEmpty());
        assertTrue(shows(home, context.getString(R.string.home_loading)));
        assertTrue(activity.findViewById(R.id.home_progress).isShown());

        // Without release, the proxy would forward on its own after ten seconds.
        backend.release("/authApi/apif1080");
        // Nothing was charged, so the balance reads 0 and there is no store-only section.
        waitUntil(() -> shows(home, "0"));
        assertFalse(shows(home, context.getString(R.string.home_loading)));
        assertFalse(activity.findViewById(R.id.home_progress).isShown());
        assertFalse(shows(home, context.getString(R.string.home_store_only_values)));
    }
}
