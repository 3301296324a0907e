/*
 * Fills the attribute form of a registered user field by field and checks, after each change, the
 * error shown on each field and whether submit is enabled, then sends a valid form. setUp
 * registers the user on a fresh backend, because the screen loads for that user and sends the form
 * to the backend. The checks poll with waitUntil because the error text and the button state are
 * updated after the text changes.
 */
package jp.calterio.android.quocardpay.presenter.main.campaign.attribute;

import static jp.calterio.android.quocardpay.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.StandInBackend;

/**
 * The attribute form's rule: a birth year from 1900 to this year, a gender, and a postal code of seven digits that
 * are not all the same; until then the form shows what is wrong and cannot be sent.
 */
@RunWith(RobolectricTestRunner.class)
public class AttributeFormRulesTest {
    private StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandInBackend.start();
        // Without a registered user the attribute screen has no account to load or update.
        backend.registerUser(ApplicationProvider.getApplicationContext(), "attribute@mail.example");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void refusesAnOutOfRangeBirthYearAndARepeatedDigitPostalCode() {
        Context context = ApplicationProvider.getApplicationContext();
        AttributeActivity activity = Robolectric.buildActivity(AttributeActivity.class).setup().get();
        // Polls until the form is inflated, so the views looked up below are present.
        waitUntil(() -> activity.findViewById(R.id.attribute_birth_year) != null);
        TextView year = activity.findViewById(R.id.attribute_birth_year);
        TextView postal = activity.findViewById(R.id.attribute_postal_code);
        TextInputLayout yearLayout = activity.findViewById(R.id.attribute_birth_year_layout);
        TextInputLayout postalLayout = activity.findViewById(R.id.attribute_postal_code_layout);
        View submit = activity.findViewById(R.id.attribute_submit);
        // Choosing a gender first leaves only the year and the postal code to decide.
        activity.findViewById(R.id.attribute_gender_man).performClick();

        String yearError = context.getString(R.string.attribute_birth_year_error);
        String postalError = context.getString(R.string.attribute_postal_code_error);
        // The values just outside the range: 1899, and the current year plus one, computed at run
        // time so the test stays valid as years pass.
        for (String refused : new String[] {"1899", String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1)}) {
            year.setText(refused);
            // A valid postal code makes the year the only reason for the error and for the
            // disabled button.
            postal.setText("1000001");
            waitUntil(() -> yearError.contentEquals(String.valueOf(yearLayout.getError())));
            assertFalse(refused, submit.isEnabled());
        }

        year.setText("1900");
        // 1900 is the lower bound and is accepted. 1111111 has seven digits, all the same, so now
        // only the postal error shows.
        postal.setText("1111111");
        waitUntil(() -> postalError.contentEquals(String.valueOf(postalLayout.getError())));
        assertNull(yearLayout.getError());
        assertFalse(submit.isEnabled());

        // Seven digits that are not all the same make the form complete.
        postal.setText("1000001");
        waitUntil(submit::isEnabled);
        assertNull(postalLayout.getError());
        submit.performClick();
        // A successful send finishes the screen.
        waitUntil(activity::isFinishing);
        // The year goes to /user as the string "1900". No campaign entry is sent from this form.
        assertEquals("1900", backend.sent("/user").get(0).get("birthYear"));
        assertTrue(backend.sent("/campaigns/entry").isEmpty());
    }
}
