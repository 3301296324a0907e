package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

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
    public void forcedUpdateScreenGetsItsViewModelsFromTheGraph() {
        UpdateAppActivity activity = Robolectric.buildActivity(UpdateAppActivity.class).create().get();
        ShadowLooper.idleMainLooper();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.base_fragment);
        assertNotNull(fragment);
        assertEquals(UpdateAppFragment.class, fragment.getClass());

        // UpdateAppViewModel has no constructor the default factory could call: only the view model component
        // can make it, once per owner.
        UpdateAppViewModel forFragment = new ViewModelProvider(fragment).get(UpdateAppViewModel.class);
        assertSame(forFragment, new ViewModelProvider(fragment).get(UpdateAppViewModel.class));
        UpdateAppViewModel forActivity = new ViewModelProvider(activity).get(UpdateAppViewModel.class);
        assertNotSame(forFragment, forActivity);
    }
}
