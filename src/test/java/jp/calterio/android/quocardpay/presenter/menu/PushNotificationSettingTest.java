/*
 * Checks the push notification row of FentaLiaActivity: its label must follow
 * NotificationManager's enabled state, and a tap must start the system's notification settings for
 * this package. One ActivityController keeps the same screen through pause and resume, so the
 * label read again on resume appears on the same views. The notification state is changed through
 * Robolectric's shadow, standing in for the user switching it in the system settings.
 */
package jp.calterio.android.quocardpay.presenter.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static jp.calterio.android.quocardpay.Screens.shows;
import static jp.calterio.android.quocardpay.Screens.waitUntil;
import static jp.calterio.android.quocardpay.Screens.withText;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import jp.calterio.android.quocardpay.presenter.menu.fentalia.FentaLiaActivity;

/**
 * The push notification setting: it shows whether the system lets the app post notifications, and a tap opens
 * the system's notification settings of the app; coming back reads the setting again.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationSettingTest {

    @Test
    public void showsWhetherNotificationsAreOnAndOpensTheSystemSettings() {
        Context context = ApplicationProvider.getApplicationContext();
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        ActivityController<FentaLiaActivity> controller =
                Robolectric.buildActivity(FentaLiaActivity.class, FentaLiaActivity.launcher.createIntent(context)).setup();
        Activity screen = controller.get();
        View root = screen.getWindow().getDecorView();
        // Robolectric reports notifications as enabled by default, so the first label reads on.
        waitUntil(() -> shows(root, "Notifications are on"));

        View row = withText(root, "Notifications are on");
        assertNotNull(row);
        ((View) row.getParent()).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        // The action is the value of Settings.ACTION_APP_NOTIFICATION_SETTINGS.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        // The package name must travel under both extra keys, android.provider.extra.APP_PACKAGE
        // and app_package.
        assertEquals(context.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
        assertEquals(context.getPackageName(), settings.getStringExtra("app_package"));

        // The user turns notifications off there and comes back.
        shadowOf(notifications).setNotificationsEnabled(false);
        // Pausing and then resuming is what makes the screen read the setting again. Without a
        // resume the label would stay on.
        controller.pause().resume();
        waitUntil(() -> shows(root, "Notifications are off"));
        assertTrue(shows(root, "Push notifications"));
    }
}
