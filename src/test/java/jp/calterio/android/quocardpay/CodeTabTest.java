/*
 * Tests the code tab inside MainActivity. setUp registers a user, selects the tab through the
 * bottom navigation and drains the activity starts the main screen made on its own. Each test then
 * types into the tab's EditText and taps the submit button found by its text. It then checks
 * either the started ChargeConfirmActivity and its code extra, or the error on the surrounding
 * TextInputLayout.
 */
package jp.calterio.android.quocardpay;

import static jp.calterio.android.quocardpay.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.presentation.CodeFragment;
import jp.calterio.android.quocardpay.presenter.chargeconfirm.ChargeConfirmActivity;
import jp.calterio.android.quocardpay.presenter.main.MainActivity;

/**
 * The code tab: a typed value code is checked, and a well-formed one opens its charge confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class CodeTabTest {
    private StandInBackend backend;
    private MainActivity activity;
    private Context context;

    @Before
    public void setUp() throws Exception {
        backend = StandInBackend.start();
        context = ApplicationProvider.getApplicationContext();
        // The user is registered before the main screen is built, so the settings already hold the
        // wallet when MainActivity starts.
        backend.registerUser(context, "code@mail.example");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.main_bottom_navigation);
        navigation.setSelectedItemId(R.id.navigation_code);
        idle();
        // getNextStartedActivity removes each intent it returns, so this loop empties the queue.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // The main screen asked for the notification permission; only what the code tab starts counts below.
        }
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aWellFormedCodeOpensItsChargeConfirmation() {
        EditText field = findField();
        // Idling lets the new text reach the tab before the button is tapped.
        field.setText("TESTVALUE0001000");
        idle();
        withText(activity.getWindow().getDecorView(), context.getString(R.string.code_input_button)).performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChargeConfirmActivity.class.getName(), next.getComponent().getClassName());
        // The extra's key comes from ChargeConfirmActivity itself, so the test reads the same key
        // the activity does.
        assertEquals("TESTVALUE0001000", next.getStringExtra(ChargeConfirmActivity.getCodeExtraKey()));
    }

    @Test
    public void anEmptyShortOrMalformedCodeShowsItsError() {
        EditText field = findField();
        // The field's parent's parent is the TextInputLayout, which holds the error text.
        TextInputLayout layout = (TextInputLayout) field.getParent().getParent();
        String submit = context.getString(R.string.code_input_button);

        // Submitting with the field still empty gives the short-length error.
        withText(activity.getWindow().getDecorView(), submit).performClick();
        idle();
        assertEquals(context.getString(R.string.code_input_error_short_length), String.valueOf(layout.getError()));

        // Twelve characters are still too short.
        field.setText("TESTVALUE000");
        withText(activity.getWindow().getDecorView(), submit).performClick();
        idle();
        assertEquals(context.getString(R.string.code_input_error_short_length), String.valueOf(layout.getError()));

        // Sixteen lower-case characters have the right length but the wrong characters, so they
        // are invalid. None of the three submits started an activity.
        field.setText("testvalue0001000");
        withText(activity.getWindow().getDecorView(), submit).performClick();
        idle();
        assertEquals(context.getString(R.string.code_input_error_invalid_code), String.valueOf(layout.getError()));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Taking focus away and giving it back clears the error.
        field.clearFocus();
        field.requestFocus();
        idle();
        assertNull(layout.getError());
    }

    private EditText findField() {
        // Fails at once if the container holds another fragment, so the field found is the code
        // tab's.
        assertEquals(CodeFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
        return Screens.first(activity.findViewById(R.id.fragment_container), EditText.class);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
