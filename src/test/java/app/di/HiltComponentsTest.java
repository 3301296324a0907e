package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.updateapp.UpdateAppActivity;
import jp.calterio.android.quocardpay.presenter.updateapp.UpdateAppFragment;
import jp.calterio.android.quocardpay.presenter.updateapp.UpdateAppViewModel;

/**
 * An activity and a fragment on the Hilt-like bases get their components from DaggerAppComponent through Hilt's
 * runtime (retained, activity, fragment and view model components), and their view models come from the graph.
 */
@RunWith(RobolectricTestRunner.class)
public class HiltComponentsTest {
    @Test
    public void forcedUpdateScreenGetsItsViewModelFromTheGraph() {
        UpdateAppActivity activity = Robolectric.buildActivity(UpdateAppActivity.class).setup().get();
        // The activity's setup puts its fragment into base_fragment. Null here means the fragment
        // was never added.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.base_fragment);
        assertNotNull(fragment);
        assertEquals(UpdateAppFragment.class, fragment.getClass());

        // UpdateAppViewModel has no constructor the default factory could call: only the view model component
        // can have made it, once per owner.
        UpdateAppViewModel viewModel = new ViewModelProvider(fragment).get(UpdateAppViewModel.class);
        // Two owners give two instances: the view model is scoped to its owner, not shared across
        // the graph.
        assertNotSame(viewModel, new ViewModelProvider(activity).get(UpdateAppViewModel.class));

        // The button is bound to that view model, and the fragment answers its event with the store page.
        activity.findViewById(R.id.update_app_button).performClick();
        // The click's event reaches the fragment through the main looper. Without idling, no
        // activity would have started yet.
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertNotNull(store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=jp.calterio.android.quocardpay", store.getDataString());
    }
}
