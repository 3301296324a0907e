/*
 * Checks the pass code view models directly, without activities. Every observer is bound to a
 * lifecycle owner held in RESUMED, so LiveData delivers to it at once, and each event becomes a
 * word in a list that the assertions compare. The unlock view model reads and writes the failure
 * count and the lockout time in AppSettingsStore, and takes the time from a clock lambda over the
 * now array, so a test moves time by adding milliseconds. The confirm and registration view models
 * act only on a full entry: five digits are ignored and six are taken.
 */
package jp.calterio.android.quocardpay.presenter.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.settings.AppSettingsStore;
import jp.calterio.android.quocardpay.presenter.passcode.confirm.PassCodeConfirmViewModel;
import jp.calterio.android.quocardpay.presenter.passcode.registration.PassCodeRegistrationViewModel;
import jp.calterio.android.quocardpay.presenter.passcode.unlock.PassCodeUnlockViewModel;
import kotlin.Unit;
import stubkeystore.AndroidKeyStoreProvider;

/**
 * The rules the pass code screens rest on: the failure count and the lockout (kept in the settings), and the
 * second entry that must match the first.
 */
@RunWith(RobolectricTestRunner.class)
public class PassCodeRulesTest {
    /**
     * Holds the stored code 246810; every unlock view model in a test reads the same failure count
     * and lockout from it.
     */
    private AppSettingsStore settings;
    /**
     * A one-element array, so the clock lambdas read a time the test changes later; it starts at 1
     * 000 000 000 000 ms.
     */
    private final long[] now = {1_000_000_000_000L};
    private final LifecycleOwner screen = new LifecycleOwner() {
        // createUnsafe skips the main-thread check, and the registry is moved to RESUMED when the
        // owner is built, so observers added later are active at once.
        private final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

        {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    };

    @Before
    public void setUp() {
        // Installed before the store that holds the pass code is created.
        AndroidKeyStoreProvider.install();
        Context context = ApplicationProvider.getApplicationContext();
        settings = new AppSettingsStore(context);
        settings.setPassCode("246810");
    }

    private PassCodeUnlockViewModel unlockScreen(List<String> events) {
        // The clock is read each time the view model asks for the time, so a change to now[0]
        // reaches view models built later.
        PassCodeUnlockViewModel viewModel = new PassCodeUnlockViewModel(settings, () -> new Date(now[0]));
        viewModel.getUnlockSuccessEvent().observe(screen, u -> add(events, "unlocked"));
        viewModel.getRetryEvent().observe(screen, failures -> add(events, "retry " + failures));
        viewModel.getLockoutEvent().observe(screen, u -> add(events, "lockout"));
        // Returns the Unit from add, as the Kotlin observer type requires.
        viewModel.getResetAttemptsEvent().observe(screen, u -> {
            // What the unlock fragment does on this event.
            settings.setPassCodeUnlockFailureCount(0);
            settings.setPassCodeLockOutTimeMillis(0);
            return add(events, "reset");
        });
        viewModel.getFingerprintEvent().observe(screen, u -> add(events, "fingerprint"));
        // Observers are attached before start(), so events it sends at once are recorded.
        viewModel.start();
        return viewModel;
    }

    /**
     * Returns Unit.INSTANCE so it can end a Kotlin lambda that must return Unit.
     */
    private static Unit add(List<String> events, String event) {
        events.add(event);
        return Unit.INSTANCE;
    }

    @Test
    public void wrongCodesCountUpToALockoutThatOutlivesTheScreenAndEnds() {
        List<String> events = new ArrayList<>();
        PassCodeUnlockViewModel viewModel = unlockScreen(events);
        viewModel.getInputResult().setValue("24681");          // not all digits yet: nothing happens
        assertEquals(List.of("fingerprint"), events);
        // Four wrong codes give retry events counting 1 to 4.
        for (int i = 0; i < 4; i++) {
            viewModel.getInputResult().setValue("111111");
        }
        assertEquals(List.of("fingerprint", "retry 1", "retry 2", "retry 3", "retry 4"), events);
        // With 4 failures out of a limit of 5, one attempt remains, and the input is cleared after
        // each wrong try.
        assertEquals(Integer.valueOf(1), viewModel.getRemainingAttempts().getValue());
        assertFalse(viewModel.getPasscodeValid().getValue());
        assertEquals("", viewModel.getInputResult().getValue());

        // The fifth wrong code sends lockout instead of retry 5 and locks for 30 minutes.
        viewModel.getInputResult().setValue("111111");
        assertEquals("lockout", events.get(events.size() - 1));
        assertTrue(viewModel.getLocked().getValue());
        assertFalse(viewModel.getProcessing().getValue());
        assertEquals(Integer.valueOf(30), viewModel.getLockMinutesLiveData().getValue());
        viewModel.getInputResult().setValue("246810");          // the right code does not open a locked screen
        assertFalse(events.contains("unlocked"));

        // A new screen 10 minutes later is still locked, with 20 minutes to go.
        now[0] += 10 * 60_000L;
        // Worked: the lockout ends 30 minutes after the fifth failure, so 10 minutes on, 30 - 10 =
        // 20 minutes remain; the new screen sends no events, not even fingerprint.
        List<String> later = new ArrayList<>();
        PassCodeUnlockViewModel again = unlockScreen(later);
        assertTrue(again.getLocked().getValue());
        assertEquals(Integer.valueOf(20), again.getLockMinutesLiveData().getValue());
        assertTrue(later.isEmpty());

        // Once the lockout is over the failures are cleared and the right code unlocks.
        now[0] += 21 * 60_000L;
        // At 10 + 21 = 31 minutes the lockout is over: the new screen sends reset, whose observer
        // clears the stored count and lockout, then fingerprint; the right code then sends a
        // second reset and unlocked.
        List<String> after = new ArrayList<>();
        PassCodeUnlockViewModel open = unlockScreen(after);
        assertFalse(open.getLocked().getValue());
        assertEquals(0, settings.getPassCodeUnlockFailureCount2());
        open.getInputResult().setValue("246810");
        assertEquals(List.of("reset", "fingerprint", "reset", "unlocked"), after);
    }

    @Test
    public void secondEntryMustMatchTheFirst() {
        List<String> events = new ArrayList<>();
        // setPassCode gives the first entry; values set on getPassCodeLiveData are compared with
        // it.
        PassCodeConfirmViewModel confirm = new PassCodeConfirmViewModel();
        confirm.getOnSuccess().observe(screen, code -> add(events, "saved " + code));
        confirm.getOnFailure().observe(screen, u -> add(events, "mismatch"));
        confirm.setPassCode("135790");
        // Five digits are ignored, 135799 differs and gives mismatch, and 135790 matches and gives
        // saved with the code.
        confirm.getPassCodeLiveData().setValue("13579");
        confirm.getPassCodeLiveData().setValue("135799");
        confirm.getPassCodeLiveData().setValue("135790");
        assertEquals(List.of("mismatch", "saved 135790"), events);

        List<String> entered = new ArrayList<>();
        PassCodeRegistrationViewModel registration = new PassCodeRegistrationViewModel();
        // The state passes on only the six-digit entry; 12345 is dropped.
        registration.getState().observe(screen, code -> add(entered, code));
        registration.getResultLiveData().setValue("12345");
        registration.getResultLiveData().setValue("123456");
        assertEquals(List.of("123456"), entered);
    }
}
