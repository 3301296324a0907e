/*
 * Checks that Robolectric creates the app's own Application subclass, and that LaunchActivity,
 * brought up to resume, shows its logo image.
 */
package jp.calterio.android.quocardpay;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.calterio.android.quocardpay.presenter.launch.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void startsTheApplicationAndShowsTheLaunchScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BelletixPayApplication);
        // setupActivity runs create, start and resume, so the layout is attached and the logo can
        // be shown.
        LaunchActivity activity = Robolectric.setupActivity(LaunchActivity.class);
        View logo = activity.findViewById(R.id.imageView);
        assertNotNull(logo);
        assertTrue(logo.isShown());
    }
}
