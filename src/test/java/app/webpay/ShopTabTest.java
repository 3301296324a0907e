/*
 * Opens the main screen for a registered user, switches the bottom navigation to the stores item
 * and checks what the stores tab set up: the address its web view was last asked to load,
 * JavaScript being on, and the action bar title.
 */
package app.webpay;

import static jp.calterio.android.quocardpay.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.Screens;
import jp.calterio.android.quocardpay.StandInBackend;
import jp.calterio.android.quocardpay.presenter.main.MainActivity;

/**
 * The stores tab: its web view is asked to load the store page.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTabTest {
    private StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        // Each test starts its own backend with one registered user before the activity is built,
        // and tearDown stops that backend after the test.
        backend = StandInBackend.start();
        backend.registerUser(ApplicationProvider.getApplicationContext(), "shop@mail.example");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void loadsTheStorePageWithJavaScript() {
        // setup() takes the activity through create, start and resume, so the bottom navigation is
        // already laid out and can be switched.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.main_bottom_navigation);
        navigation.setSelectedItemId(R.id.navigation_shop);
        // Selecting the item does not hand back the tab at once, so the test waits until both the
        // stores fragment fills the container and a WebView exists inside it.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ShopFragment
                && Screens.first(activity.findViewById(R.id.fragment_container), WebView.class) != null);
        WebView web = Screens.first(activity.findViewById(R.id.fragment_container), WebView.class);
        // The shadow records the address handed to the web view rather than any page fetched, so
        // the whole query string must match character for character.
        assertEquals("https://www.shop.example/pay/store-app/?utm_source=PAY_APP&utm_medium=store&utm_campaign=no",
                shadowOf(web).getLastLoadedUrl());
        // A false here means the tab did not turn JavaScript on for the store page.
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(activity.getString(R.string.title_shop), String.valueOf(activity.getSupportActionBar().getTitle()));
    }
}
