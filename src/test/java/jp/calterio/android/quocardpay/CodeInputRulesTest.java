/*
 * Checks CodeInputViewModel's rules on their own, without any screen. Each input is set, its
 * recognized flag is read, submitCode() runs and the resulting ValidationState is compared. A
 * submit emits a pending link only for a valid code, and the link is collected through a lifecycle
 * owner kept resumed. clearValidation and refreshValidation are checked last, on a short input.
 */
package jp.calterio.android.quocardpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import jp.calterio.android.quocardpay.presenter.main.codeinput.CodeInputViewModel;
import jp.calterio.android.quocardpay.presenter.main.codeinput.ValidationState;

/**
 * What the code tab takes for a value code: 16 characters of A-Z and 0-9, nothing else.
 */
@RunWith(RobolectricTestRunner.class)
public class CodeInputRulesTest {

    @Test
    public void onlySixteenCapitalLettersAndDigitsAreAValueCode() {
        CodeInputViewModel model = new CodeInputViewModel();
        // A forever observer keeps codeRecognized active, so its value follows codeInput while the
        // test reads it with getValue().
        Observer<Boolean> keepActive = recognized -> { };
        model.getCodeRecognized().observeForever(keepActive);
        List<String> opened = new ArrayList<>();
        // The observer's lambda must return kotlin's Unit, so the Java lambda returns
        // Unit.INSTANCE.
        model.getPendingLink().observe(new Screen(), code -> {
            opened.add(code);
            return kotlin.Unit.INSTANCE;
        });

        // Empty and 15 characters are ShortLength. 17 characters, lower case or a dash are
        // InvalidCode. Only 16 characters of A-Z and 0-9 are Valid.
        String[][] cases = {
                {"", "ShortLength"},
                {"TESTVALUE000100", "ShortLength"},
                {"TESTVALUE00010000", "InvalidCode"},
                {"testvalue0001000", "InvalidCode"},
                {"TESTVALUE-001000", "InvalidCode"},
                {"TESTVALUE0001000", "Valid"}};
        for (String[] c : cases) {
            model.getCodeInput().setValue(c[0]);
            assertEquals(c[0], c[1].equals("Valid"), model.getCodeRecognized().getValue());
            model.submitCode();
            // The state name in the table is turned into the enum with valueOf, so a typo in the
            // table fails there.
            assertEquals(c[0], ValidationState.valueOf(c[1]), model.getValidationState().getValue());
        }
        // Of the six submits, only the valid one opened a link.
        assertEquals(List.of("TESTVALUE0001000"), opened);

        model.getCodeInput().setValue("TEST");
        // "TEST" has 4 characters, so refreshValidation brings back ShortLength after
        // clearValidation reset the state to None, and it opens nothing.
        model.clearValidation();
        assertEquals(ValidationState.None, model.getValidationState().getValue());
        model.refreshValidation();
        assertEquals(ValidationState.ShortLength, model.getValidationState().getValue());
        assertFalse(model.getCodeRecognized().getValue());
        assertTrue(opened.size() == 1);
    }

    /** The code tab, shown. */
    private static final class Screen implements LifecycleOwner {
        /**
         * createUnsafe skips the main-thread checks that LifecycleRegistry otherwise makes.
         */
        private final LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(this);

        Screen() {
            // LiveData delivers only to an owner that is at least STARTED, so RESUMED lets
            // observe() deliver at once.
            lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        }

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }
}
