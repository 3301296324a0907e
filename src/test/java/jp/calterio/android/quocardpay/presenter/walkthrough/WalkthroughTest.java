/*
 * Opens the walkthrough activity with its own intent and checks its four-page pager by the page
 * texts shown on screen. Pages are switched without animation, and the main looper is idled so the
 * new page is laid out. The skip button must jump to the last page, where the start button is
 * shown and skip is hidden. The start button must save that the walkthrough was shown, start the
 * registration screen and finish. The test reads that flag before the tap and expects false, so it
 * needs app settings in which the flag was never set.
 */
package jp.calterio.android.quocardpay.presenter.walkthrough;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.settings.AppSettingsStore;
import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.Screens;
import jp.calterio.android.quocardpay.presenter.createuser.CreateUserActivity;

/**
 * The four walkthrough pages, moving between them, skipping to the last, and finishing into registration.
 */
@RunWith(RobolectricTestRunner.class)
public class WalkthroughTest {
    @Test
    public void pagesSkipAndFinishIntoRegistration() {
        Application app = ApplicationProvider.getApplicationContext();
        Activity activity = Robolectric.buildActivity(WalkthroughActivity.class,
                WalkthroughActivity.D.createIntent(app)).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        View root = activity.getWindow().getDecorView();
        assertEquals(4, pager.getAdapter().getItemCount());
        assertTrue(Screens.shows(root, app.getString(R.string.walkthrough_description1)));

        // With false the pager skips the smooth scroll and changes page at once; idle() then runs
        // the pending layout.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.shows(root, app.getString(R.string.walkthrough_description2)));
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.shows(root, app.getString(R.string.walkthrough_description1)));
        assertFalse(activity.findViewById(R.id.walkthrough_start).isShown());

        activity.findViewById(R.id.walkthrough_skip).performClick();
        // Skip may move the pager over several looper turns, so the test waits for both index 3,
        // the last of four, and the start button.
        Screens.waitUntil(() -> pager.getCurrentItem() == 3 && activity.findViewById(R.id.walkthrough_start).isShown());
        assertTrue(Screens.shows(root, app.getString(R.string.walkthrough_description4)));
        assertFalse(activity.findViewById(R.id.walkthrough_skip).isShown());

        assertFalse(new AppSettingsStore(app).getShownWalkthrough2());
        activity.findViewById(R.id.walkthrough_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new AppSettingsStore(app).getShownWalkthrough2());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CreateUserActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
