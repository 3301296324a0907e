package jp.calterio.android.quocardpay;

import static jp.calterio.android.quocardpay.Screens.shows;
import static jp.calterio.android.quocardpay.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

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
        backend.registerUser(context, "home@mail.example");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void showsTheBalanceOfTheChargedValues() throws Exception {
        backend.charge("TESTVALUE0001000");
        backend.charge("TESTVALUE0003000");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = activity.findViewById(R.id.fragment_container);
        waitUntil(() -> shows(home, "4,000"));
        assertTrue(shows(home, "yen"));
    }

    @Test
    public void showsLoadingUntilTheWalletComesThenAnEmptyWallet() {
        backend.hold("/authApi/apif1080");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = activity.findViewById(R.id.fragment_container);
        waitUntil(() -> !backend.sent("/authApi/apif1080").isEmpty());
        assertTrue(shows(home, context.getString(R.string.home_loading)));
        assertTrue(activity.findViewById(R.id.home_progress).isShown());

        backend.release("/authApi/apif1080");
        waitUntil(() -> shows(home, "0"));
        assertFalse(shows(home, context.getString(R.string.home_loading)));
        assertFalse(activity.findViewById(R.id.home_progress).isShown());
        assertFalse(shows(home, context.getString(R.string.home_store_only_values)));
    }
}
