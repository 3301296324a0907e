package jp.calterio.android.quocardpay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Small helpers for reading a screen under Robolectric: waiting while the app's background calls come back to
 * the main thread, and finding what is shown.
 */
public final class Screens {
    private Screens() {
    }

    /**
     * Runs the main looper, a frame at a time, until the condition holds (the app's calls run on other threads
     * and come back to it).
     */
    public static void waitUntil(BooleanSupplier condition) {
        // Gives up after 10 seconds of real time with an AssertionError.
        long until = System.currentTimeMillis() + 10_000;
        while (true) {
            // Each turn advances the looper 16 ms, about one frame, before testing, so the
            // condition is always checked after at least one turn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > until) throw new AssertionError("timed out waiting");
            try {
                // Gives the app's background threads real time to reply between turns.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The visible texts under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /**
     * Whole-text match, not a substring: "4,000" does not match a view showing "4,000 yen".
     */
    public static boolean shows(View root, String text) {
        return texts(root).contains(text);
    }

    /** The visible view under root showing exactly this text, or null. */
    public static TextView withText(View root, String text) {
        // isShown is false when the view or any ancestor is hidden or detached, so nothing below a
        // hidden view is found.
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view of this type under root (root itself included), depth first, or null. */
    public static <V extends View> V first(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = first(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A notification message as the push service hands it to the app: title, body and its data's "deeplink" (if any). */
    public static RemoteMessage pushMessage(String title, String body, String link) {
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1"); // a notification message
        message.putString("gcm.n.title", title);
        message.putString("gcm.n.body", body);
        if (link != null) message.putString("deeplink", link);
        return new RemoteMessage(message);
    }

    /** The dialog on top, if one is showing. */
    public static Dialog dialog() {
        // Only the latest dialog counts: once it is dismissed this returns null, even if an older
        // one is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out of the list.
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
