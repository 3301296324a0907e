package jp.calterio.android.quocardpay.presenter.topics;

import static jp.calterio.android.quocardpay.Screens.shows;
import static jp.calterio.android.quocardpay.Screens.texts;
import static jp.calterio.android.quocardpay.Screens.waitUntil;
import static jp.calterio.android.quocardpay.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.StandInBackend;
import jp.calterio.android.quocardpay.presenter.main.MainActivity;
import jp.calterio.android.quocardpay.presenter.topicdetail.TopicActivity;

/**
 * The news: the main screen's topics button opens the list of the topics the stand-in server publishes today,
 * newest first and unread ones in bold; a tap on one opens it with its title and content (html shown formatted).
 */
@RunWith(RobolectricTestRunner.class)
public class TopicsScreenTest {
    private StandInBackend backend;
    private Context context;

    @Before
    public void setUp() throws Exception {
        backend = StandInBackend.start();
        context = ApplicationProvider.getApplicationContext();
        backend.registerUser(context, "topics@mail.example");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Taps the row showing the title and starts the detail screen the list asks for. */
    private Activity open(Activity list, String title) {
        // Starts already recorded are drained, so the wait below sees only the start this tap
        // makes.
        while (shadowOf(list).getNextStartedActivity() != null) {
            // Only what this tap starts counts.
        }
        ((View) withText(list.getWindow().getDecorView(), title).getParent()).performClick();
        // The start can come after background work, so it is awaited rather than read at once.
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), detail.getComponent().getClassName());
        return Robolectric.buildActivity(TopicActivity.class, detail).setup().get();
    }

    private static boolean bold(Activity list, String title) {
        Typeface face = withText(list.getWindow().getDecorView(), title).getTypeface();
        // A null typeface is the default one and counts as not bold.
        return face != null && (face.getStyle() & Typeface.BOLD) != 0;
    }

    /** A tap on the action bar's up arrow. */
    private static void up(Activity screen) {
        ArrayList<View> arrows = new ArrayList<>();
        // The up arrow is found by its content description; idling the looper lets the finish run.
        screen.getWindow().getDecorView().findViewsWithText(arrows, "Navigate up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        arrows.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTodaysTopicsNewestFirstAndOpensThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starts made while the main screen was set up are drained first.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // Only what the topics button starts counts.
        }
        main.findViewById(R.id.topics).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TopicsActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<TopicsActivity> controller = Robolectric.buildActivity(TopicsActivity.class, next).setup();
        TopicsActivity list = controller.get();
        View root = list.getWindow().getDecorView();
        waitUntil(() -> shows(root, "Welcome to the wallet"));

        // Ended and future topics are left out; the newest comes first, each with its date.
        List<String> shown = texts(root);
        // Each row shows its date and then its title, so the first four texts are two rows, newest
        // first.
        assertEquals(shown.toString(), Arrays.asList("2024/03/01", "Maintenance notice", "2024/01/01", "Welcome to the wallet"),
                shown.subList(0, 4));
        assertFalse(shows(root, "Ended notice"));
        assertFalse(shows(root, "Future notice"));
        assertTrue(bold(list, "Welcome to the wallet"));

        Activity html = open(list, "Welcome to the wallet");
        View page = html.getWindow().getDecorView();
        assertTrue(texts(page).toString(), shows(page, "Welcome to the wallet") && shows(page, "2024/01/01"));
        // The html content is shown formatted: its text without tags, its link as a link.
        ArrayList<View> found = new ArrayList<>();
        page.findViewsWithText(found, "one-time barcode", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        CharSequence content = ((TextView) found.get(0)).getText();
        assertTrue(content.toString(), content.toString().startsWith("Welcome")
                && content.toString().contains("Charge a gift value code and pay with the one-time barcode.")
                && !content.toString().contains("<"));
        // The html link becomes the one URLSpan in the formatted text.
        URLSpan[] links = ((Spanned) content).getSpans(0, content.length(), URLSpan.class);
        assertEquals(1, links.length);
        assertEquals("https://www.stub.example/help", links[0].getURL());

        Activity text = open(list, "Maintenance notice");
        View textPage = text.getWindow().getDecorView();
        assertTrue(shows(textPage, "Maintenance notice"));
        assertTrue(texts(textPage).toString(), shows(textPage,
                "The service stops for maintenance on the first Sunday of each month, 02:00-04:00."));
        up(text);
        assertTrue(text.isFinishing());

        // Back on the list, the topics read are no longer bold.
        controller.pause().stop().restart().start().resume();
        waitUntil(() -> !bold(list, "Welcome to the wallet") && !bold(list, "Maintenance notice"));
        up(list);
        assertTrue(list.isFinishing());
    }
}
