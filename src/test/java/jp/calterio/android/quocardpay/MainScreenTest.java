/*
 * Tests MainActivity for a registered user against a StandInBackend started and stopped around
 * each test. The tests cover the push-token send and its one-time rule, the tab order and the
 * first tab, the campaign badge, the topics menu item, back with an open drawer, and the
 * notification permission request. A second main screen is built right after the first wherever a
 * rule limits how often something happens.
 */
package jp.calterio.android.quocardpay;

import static jp.calterio.android.quocardpay.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;

import androidx.core.view.GravityCompat;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.home2.HomeFragment;
import app.settings.AppSettingsStore;
import jp.calterio.android.quocardpay.presenter.main.MainActivity;
import jp.calterio.android.quocardpay.presenter.topics.TopicsActivity;

/**
 * The main screen of a registered user against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private StandInBackend backend;
    private Context context;

    @Before
    public void setUp() throws Exception {
        backend = StandInBackend.start();
        context = ApplicationProvider.getApplicationContext();
        // registerUser clears the recorded requests, so the apif0120 count below covers only the
        // main screens built here.
        backend.registerUser(context, "main@mail.example");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void showsTheTabsRegistersThePushTokenAndMarksTheNewCampaign() {
        AppSettingsStore settings = new AppSettingsStore(context);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.main_bottom_navigation);

        // The device's push token goes to the server and is kept once the server has it.
        waitUntil(() -> settings.getPushDeviceToken2() != null
                && navigation.getBadge(R.id.navigation_campaign) != null
                && navigation.getBadge(R.id.navigation_campaign).isVisible());
        // The first apif0120 form carries the token in KAIIN_BIKO5, and it must match the token
        // the settings kept.
        Map<String, String> sent = backend.sent("/authApi/apif0120").get(0);
        assertEquals(settings.getPushDeviceToken2(), sent.get("KAIIN_BIKO5"));

        Menu menu = navigation.getMenu();
        // The menu is checked item by item in this order, including R.id.dummy as the third item.
        int[] tabs = {R.id.navigation_home, R.id.navigation_code, R.id.dummy, R.id.navigation_campaign, R.id.navigation_shop};
        assertEquals(tabs.length, menu.size());
        for (int i = 0; i < tabs.length; i++) assertEquals(tabs[i], menu.getItem(i).getItemId());
        assertEquals(R.id.navigation_home, navigation.getSelectedItemId());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
        assertTrue(activity.findViewById(R.id.button_payment).isShown());
        assertNotNull(activity.getSupportActionBar());

        // A later main screen sends the same token no more.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The looper keeps running for a full second of real time, so a second token send would
        // have had time to arrive; the count must still be one.
        long settled = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(1, backend.sent("/authApi/apif0120").size());
    }

    @Test
    public void topicsItemOpensTheTopicsList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.topics));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Passing false opens the drawer without animation, so it is open at once.
        activity.binding.drawerLayout.openDrawer(GravityCompat.START, false);
        assertTrue(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START));

        // The first back only starts closing the drawer; the activity stays.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The drawer slides shut as it is drawn, frame by frame.
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        // Each draw() advances the slide, and the wait ends once the drawer reports that it is
        // closed.
        waitUntil(() -> {
            activity.getWindow().getDecorView().draw(canvas);
            return !activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START);
        });
        assertFalse(activity.isFinishing());

        // With the drawer shut, back now finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void asksForTheNotificationPermissionOnceADay() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // A second main screen built straight after the first requests no permission.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(null, shadowOf(again).getLastRequestedPermission());
    }
}
