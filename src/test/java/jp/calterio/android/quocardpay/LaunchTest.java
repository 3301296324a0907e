package jp.calterio.android.quocardpay;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void startsTheApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BelletixPayApplication);
    }
}
