/*
 * Opens the campaigns tab for a registered user and checks, row by row, the list the tab shows
 * from the backend. The first test reads each campaign's button text and whether it can be
 * clicked. The second clicks the instant-win button, fills in and submits the attributes screen it
 * opens, and checks what was sent to /user. It then clicks again and checks the result dialog, the
 * button's new text and the number of entry requests. row() finds a campaign's row by scrolling
 * the list, and button() takes the button from that row.
 */
package campaign.ui;

import static jp.calterio.android.quocardpay.Screens.dialog;
import static jp.calterio.android.quocardpay.Screens.shows;
import static jp.calterio.android.quocardpay.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.Screens;
import jp.calterio.android.quocardpay.StandInBackend;
import jp.calterio.android.quocardpay.presenter.main.MainActivity;
import jp.calterio.android.quocardpay.presenter.main.campaign.attribute.AttributeActivity;

/**
 * The campaigns tab of a registered user: the stand-in server's campaigns, and entering the open instant-win one
 * (its first entry asks for the user's attributes).
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignTabTest {
    private StandInBackend backend;
    private Context context;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = StandInBackend.start();
        context = ApplicationProvider.getApplicationContext();
        backend.registerUser(context, "campaign@mail.example");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.main_bottom_navigation);
        navigation.setSelectedItemId(R.id.navigation_campaign);
        // row() returns null until the list and its adapter exist, so waiting for the last
        // campaign's row also means the list has been filled.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CampaignFragment
                && row("Partner campaign") != null);
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // The main screen asked for the notification permission; only what the tab starts counts below.
        }
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void listsTheOpenTheClosedAndThePartnerCampaign() {
        assertEquals(context.getString(R.string.campaign_entry), button("Instant win: 500 points").getText().toString());
        assertTrue(button("Instant win: 500 points").isClickable());
        assertEquals(context.getString(R.string.campaign_close), button("Ended instant win").getText().toString());
        assertFalse(button("Ended instant win").isClickable());
        assertEquals(context.getString(R.string.external_campaign_read_more), button("Partner campaign").getText().toString());
        assertTrue(shows(row("Instant win: 500 points"), "Enter and see at once whether you won."));
    }

    @Test
    public void theFirstEntryAsksForTheAttributesThenEnteringShowsTheResult() {
        button("Instant win: 500 points").performClick();
        // peekNextStartedActivity leaves the intent in the queue, so the next line can still take
        // it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AttributeActivity.class.getName(), next.getComponent().getClassName());

        // The started intent is passed to the new activity, so the attributes screen gets the same
        // extras the tab put in it.
        AttributeActivity attribute = Robolectric.buildActivity(AttributeActivity.class, next).setup().get();
        waitUntil(() -> attribute.findViewById(R.id.attribute_birth_year) != null);
        ((TextView) attribute.findViewById(R.id.attribute_birth_year)).setText("1990");
        attribute.findViewById(R.id.attribute_gender_woman).performClick();
        ((TextView) attribute.findViewById(R.id.attribute_postal_code)).setText("1000001");
        View submit = attribute.findViewById(R.id.attribute_submit);
        // The submit button turns on only after the form is accepted, so the test waits for it
        // before clicking.
        waitUntil(submit::isEnabled);
        submit.performClick();
        waitUntil(attribute::isFinishing);
        // The first body recorded at /user holds the form's fields as strings: the year, the label
        // of the gender picked, and the postal code unchanged.
        Map<String, String> sent = backend.sent("/user").get(0);
        assertEquals("1990", sent.get("birthYear"));
        assertEquals("Woman", sent.get("gender"));
        assertEquals("1000001", sent.get("postalCode"));

        button("Instant win: 500 points").performClick();
        // No attributes screen opens this time. The entry goes out and its result arrives as a
        // dialog.
        waitUntil(() -> dialog() != null);
        View shown = dialog().getWindow().getDecorView();
        boolean won = shows(shown, context.getString(R.string.entry_campaign_result_won_title));
        // The draw can go either way, so either title passes. won records which one it was for the
        // check on the button.
        assertTrue(won || shows(shown, context.getString(R.string.entry_campaign_result_lose_title)));
        shown.findViewById(R.id.button_ok).performClick();
        // The list is read again: the campaign's button now tells the same result and takes no more entries.
        String result = context.getString(won ? R.string.campaign_win : R.string.campaign_lose);
        // Polls until the dialog is gone and the reloaded row's button shows the matching result
        // text.
        waitUntil(() -> dialog() == null && result.equals(button("Instant win: 500 points").getText().toString()));
        assertFalse(button("Instant win: 500 points").isClickable());
        // The entry path received exactly two requests over this test's two clicks on the button.
        assertEquals(2, backend.sent("/campaigns/entry").size());
    }

    /**
     * Takes the first RecyclerView found under the fragment container, which is the campaign list.
     */
    private RecyclerView list() {
        return Screens.first(activity.findViewById(R.id.fragment_container), RecyclerView.class);
    }

    /** The row of the campaign with this title, scrolled into view (the screen shows about one row at a time). */
    private View row(String title) {
        // A missing list or adapter gives null instead of failing, so waitUntil in setUp can keep
        // polling.
        RecyclerView list = list();
        if (list == null || list.getAdapter() == null) return null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Only rows laid out on screen have view holders. Each position is scrolled to, and
            // the looper is run for one 16 ms frame, before its holder is looked up.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView shown = holder == null ? null : holder.itemView.findViewById(R.id.campaign_item_title);
            // contentEquals compares the given title with the row's CharSequence text, so styled
            // text still matches.
            if (shown != null && title.contentEquals(shown.getText())) return holder.itemView;
        }
        return null;
    }

    /**
     * Fails with the title as its message when no row has that title, rather than returning a null
     * button.
     */
    private TextView button(String title) {
        View row = row(title);
        assertNotNull(title, row);
        return row.findViewById(R.id.campaign_item_button);
    }
}
