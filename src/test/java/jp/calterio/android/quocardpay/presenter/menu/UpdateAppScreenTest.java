/*
 * Builds the update screen from the intent that UpdateAppActivity.LAUNCHER creates and checks its
 * message. It then taps Update and inspects the intent the screen starts: a view action on a
 * market: URI naming the app's package, with the new-task flag set.
 */
package jp.calterio.android.quocardpay.presenter.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static jp.calterio.android.quocardpay.Screens.shows;
import static jp.calterio.android.quocardpay.Screens.withText;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.calterio.android.quocardpay.presenter.updateapp.UpdateAppActivity;

/**
 * The forced update screen: its button sends the user to the app's page in the store.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateAppScreenTest {

    @Test
    public void theButtonOpensTheAppsStorePage() {
        Context context = ApplicationProvider.getApplicationContext();
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be clicked.
        Activity screen = Robolectric.buildActivity(UpdateAppActivity.class,
                UpdateAppActivity.LAUNCHER.createIntent(context)).setup().get();
        View root = screen.getWindow().getDecorView();
        assertTrue(shows(root, "A new version is available. Please update the app."));

        withText(root, "Update").performClick();
        // Work posted by the click is drained from the main looper before the started intent is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=jp.calterio.android.quocardpay", store.getDataString());
        // Only the new-task bit is checked; other flags may also be set.
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
