package jp.calterio.android.quocardpay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import stubkeystore.AndroidKeyStoreProvider;
import stubserver.StubServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The start command's driver: runs the app in Robolectric, its host here, and does the device's part. It creates the
 * Application, launches the launcher activity, then takes steps one a line (from the file named by the system
 * property "steps", else from standard input): "tap ID_OR_TEXT", "tap notification", "type ID TEXT", "back", "open URI",
 * "link URL", "message TITLE|BODY|LINK", "push LINK", "wait MS". After the start
 * and after each step it prints the screen's visible texts (clickable views with their ids), any Intent the app
 * starts outside itself, and writes a PNG of the screen into the folder named by "screens". The stand-in server
 * (stubs/server) runs in the same process; the system property "wallet.server" points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp") // a phone's screen, so the whole drawer shows
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartDriver {
    /**
     * The top screen is the head of the deque: push, peek and pop all work there.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private Application app;
    private Notification notification;
    private int shot;

    /**
     * The server starts before JUnit runs, because "wallet.server" must be set before the app is
     * created.
     */
    public static void main(String[] args) throws Exception {
        Path data = Files.createTempDirectory("stub-server");
        StubServer server = StubServer.start(0, data);
        System.setProperty("wallet.server", "http://127.0.0.1:" + server.port() + "/");
        System.out.println("stand-in server on port " + server.port() + ", mailbox " + data.resolve("mailbox.txt"));
        // Runs the one test through JUnit, so the Robolectric runner builds the app and its
        // environment.
        org.junit.runner.Result result = JUnitCore.runClasses(StartDriver.class);
        // A crash in the app ends the run: show where.
        result.getFailures().forEach(failure -> System.out.println("! " + failure.getTrace()));
        boolean ok = result.wasSuccessful();
        server.stop();
        // The exit code is 1 when the run failed, for example when the app crashed.
        System.exit(ok ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        AndroidKeyStoreProvider.install();
        app = ApplicationProvider.getApplicationContext();
        // Installed from the store, as on a device (the app reads its installer).
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), null, "com.android.vending");
        // If the launcher activity's class cannot be loaded, nothing is on the stack and no steps
        // are read.
        start(launcher());
        if (stack.isEmpty()) return;
        show("start");
        String file = System.getProperty("steps", "");
        BufferedReader in = new BufferedReader(file.isEmpty() ? new InputStreamReader(System.in) : new FileReader(file));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            // Blank lines and lines starting with "#" are skipped and print no screen.
            if (line.isEmpty() || line.startsWith("#")) continue;
            step(line);
            show(line);
        }
    }

    @SuppressWarnings("unchecked")
    private void step(String line) throws Exception {
        // At most three words, so the text of a "type" step keeps its spaces.
        String[] words = line.split("\\s+", 3);
        View root = screen();
        switch (words[0]) {
            case "tap": {
                // The rest of the line after "tap " is the target, so a text with spaces can be
                // tapped.
                String target = line.substring(4).trim();
                if (target.equals("notification")) {
                    // A tap on the notification that the app posted last: the system sends its intent.
                    if (notification == null) System.out.println("! no notification");
                    else notification.contentIntent.send();
                    break;
                }
                // A resource id is tried first, then a shown text or content description.
                View view = find(root, target);
                // A finger reaches only what is shown and enabled.
                if (view == null) System.out.println("! no view " + target);
                else if (!view.isShown()) System.out.println("! " + target + " is not shown: nothing tapped");
                else if (!view.isEnabled()) System.out.println("! " + target + " is disabled: nothing tapped");
                else if (!clickItem(view)) view.performClick();
                break;
            }
            case "type": {
                View view = find(root, words[1]);
                // "type ID" with no text clears the field.
                if (view instanceof EditText) ((EditText) view).setText(words.length > 2 ? words[2] : "");
                else System.out.println("! no text field " + words[1]);
                break;
            }
            case "scroll": {
                // A swipe up on the first list or page that can move further down.
                View list = first(root, v -> v.canScrollVertically(1));
                if (list == null) System.out.println("! nothing to scroll");
                else list.scrollBy(0, list.getHeight() / 2);
                break;
            }
            case "back":
                Dialog dialog = dialog();
                // As on a device, back cancels a showing dialog before it reaches the screen.
                if (dialog != null) dialog.cancel();
                else top().onBackPressed();
                break;
            case "open": {
                // A link tapped outside the app: the activity that the manifest's filters pick for it.
                Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(words[1])).addCategory(Intent.CATEGORY_BROWSABLE)
                        .setPackage(app.getPackageName());
                // Resolved within the app's own package only.
                ResolveInfo target = app.getPackageManager().resolveActivity(view, 0);
                if (target == null) System.out.println("! no activity for " + words[1]);
                else start(view.setClassName(app, target.activityInfo.name));
                break;
            }
            case "link": {
                // A tap on a link in the web page on top: the app's web client may take it, else the page loads.
                WebView page = (WebView) first(root, v -> v instanceof WebView);
                if (page == null) System.out.println("! no web page");
                else {
                    WebViewClient client = shadowOf(page).getWebViewClient();
                    // The page loads unless the app's client returns true to take the link.
                    if (client == null || !client.shouldOverrideUrlLoading(page, tapped(words[1]))) page.loadUrl(words[1]);
                }
                break;
            }
            case "message": {
                // A push message, as the push service hands it to the app's messaging service (the one the manifest
                // names for MESSAGING_EVENT): its notification's title and body, and its data's "deeplink".
                String[] parts = line.substring(8).trim().split("\\|", 3);
                Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
                // The first service in the app that handles MESSAGING_EVENT; this throws if there
                // is none.
                String service = app.getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name;
                Robolectric.buildService((Class<? extends FirebaseMessagingService>) Class.forName(service)).create().get()
                        .onMessageReceived(Screens.pushMessage(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : null));
                // The notification it posted: the newest one in the status bar.
                notification = null;
                for (StatusBarNotification posted : app.getSystemService(NotificationManager.class).getActiveNotifications()) {
                    // With >= the later of two notifications with the same time wins.
                    if (notification == null || posted.getNotification().when >= notification.when) notification = posted.getNotification();
                }
                if (notification == null) System.out.println("! no notification posted");
                else System.out.println("  (notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " | "
                        + notification.extras.getCharSequence(Notification.EXTRA_TEXT) + ")");
                break;
            }
            case "push": {
                // A tap on a push notification: the launcher activity, with the notification's link in "deeplink".
                start(launcher().putExtra("deeplink", words[1]));
                break;
            }
            case "wait":
                // MS is real milliseconds, in which the looper runs.
                pass(Long.parseLong(words[1]));
                break;
            default:
                System.out.println("! unknown step: " + line);
        }
        // Every step ends by settling, so started activities and finished ones are handled before
        // the screen prints.
        settle();
        if (stack.size() == 1 && top().isFinishing()) System.out.println("  (the app's last screen finished)");
    }

    /** Lets time pass: the looper's clock moves with real time, so the app's delayed and background work comes due. */
    private static void pass(long millis) {
        // The looper moves 20 ms for each 20 ms of real sleep; an interrupt ends the wait early
        // and keeps the thread's flag set.
        for (long until = System.currentTimeMillis() + millis; System.currentTimeMillis() < until; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Lets the main looper run, then does what the system would: starts the activities the app asked for. */
    private void settle() {
        ShadowLooper.idleMainLooper();
        if (!stack.isEmpty()) loadPages(top().getWindow().getDecorView());
        // Robolectric hands the started intents back newest first; the system starts them in the order given.
        Deque<Intent> started = new ArrayDeque<>();
        // Pushing reverses the order, so the loop below starts them oldest first.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) started.push(next);
        for (Intent next : started) {
            if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
                // CLEAR_TASK destroys every screen on the stack before the new one starts.
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
                }
                start(next);
            } else {
                System.out.println("> intent out of the app: " + next + (next.getData() != null ? " " + next.getData() : ""));
            }
        }
        // Only the top screen is popped while finishing, and never the last one, so the stack
        // keeps at least one screen.
        while (stack.size() > 1 && top().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            Activity child = done.get();
            done.pause().stop().destroy();
            // The screen below comes back as on a device: onRestart, onStart, the result, onResume.
            stack.peek().restart();
            shadowOf(top()).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
            stack.peek().resume();
            // Gives the returning screen time for its own calls, as start does.
            pass(500);
        }
        // An activity that finished under another one leaves the back stack too.
        for (Iterator<ActivityController<? extends Activity>> below = stack.iterator(); below.hasNext(); ) {
            ActivityController<? extends Activity> controller = below.next();
            // Compared by identity with the top controller.
            if (controller != stack.peek() && controller.get().isFinishing()) {
                below.remove();
                controller.destroy();
            }
        }
        ShadowLooper.idleMainLooper();
        // What the app started meanwhile (e.g. while it took a result) shows in the same step.
        if (shadowOf(app).peekNextStartedActivity() != null) settle();
    }

    /** The device web view's part: each page the app loads starts, reaches 100% and finishes (nothing is drawn). */
    private void loadPages(View view) {
        // Only a web view with a load not yet handled is driven; the field is cleared below.
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null) {
            WebView page = (WebView) view;
            String url = shadowOf(page).getLastLoadedUrl();
            ReflectionHelpers.setField(shadowOf(page), "lastUrl", null); // so that the next load, even of this page, counts
            WebViewClient client = shadowOf(page).getWebViewClient();
            WebChromeClient chrome = shadowOf(page).getWebChromeClient();
            if (client != null) client.onPageStarted(page, url, null);
            if (chrome != null) chrome.onProgressChanged(page, 100);
            if (client != null) client.onPageFinished(page, url);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) loadPages(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The request a tap on a link in a page makes. */
    private static WebResourceRequest tapped(String url) {
        // Looks like a user's tap on a main-frame link: a gesture, a GET, not a redirect.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            // The intent must name a component; every caller gives one.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The screen below is paused and stopped before the new one is set up, the order a
            // device uses.
            if (!stack.isEmpty()) stack.peek().pause().stop();
            stack.push(Robolectric.buildActivity(cls, intent).setup());
            pass(500); // the time a device takes to bring a screen in, in which its first data arrives
        } catch (ClassNotFoundException e) {
            System.out.println("! no activity " + intent.getComponent().getClassName());
        }
        // start and settle call each other, so a chain of started screens runs within one step.
        settle();
    }

    private Activity top() {
        return stack.peek().get();
    }

    /** The intent the system starts the app with: its launcher activity. */
    private Intent launcher() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        return main.setClassName(app, launcher.activityInfo.name);
    }

    /** The window a finger reaches: the newest dialog still showing, else the top activity's. */
    private View screen() {
        Dialog dialog = dialog();
        return (dialog != null ? dialog.getWindow() : top().getWindow()).getDecorView();
    }

    /** The newest dialog still showing on the top screen (one whose screen closed went with it, as on a device). */
    private Dialog dialog() {
        // Newest first. Each dialog's context is unwrapped down to its activity, and only a dialog
        // of the top screen counts.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            if (shown.get(i).isShowing() && owner == top()) return shown.get(i);
        }
        return null;
    }

    private View find(View root, String key) {
        // A name the app defines wins over a platform one; 0 means neither has it.
        int id = app.getResources().getIdentifier(key, "id", app.getPackageName());
        if (id == 0) id = app.getResources().getIdentifier(key, "id", "android");
        // The shown view with that id (a hidden step may hold another); else the first, which the tap says is hidden.
        int wanted = id;
        View shown = id != 0 ? first(root, v -> v.getId() == wanted) : null;
        if (shown != null) return shown;
        // The hidden view is returned so that the tap reports it as not shown.
        if (id != 0 && root.findViewById(id) != null) return root.findViewById(id);
        // With no id of that name, the key is taken as a text.
        return findText(root, key);
    }

    private View findText(View view, String text) {
        // Checks visibility at each level on the way down; INVISIBLE and GONE views both stop the
        // search.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // A text inside a list row is returned itself so clickItem can find its row; otherwise
            // its nearest clickable ancestor.
            return view.getParent() instanceof AdapterView ? view : clickable(view);
        }
        if (view.isClickable() && text.contentEquals(String.valueOf(view.getContentDescription()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first shown view that passes the test. */
    private static View first(View view, Predicate<View> test) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A row of a list view is tapped through its list, as a touch would. */
    private static boolean clickItem(View view) {
        // Walks up until some ancestor's parent is an AdapterView.
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                return list.performItemClick(v, position, list.getItemIdAtPosition(position));
            }
        }
        return false;
    }

    private View clickable(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) return v;
        }
        // With no clickable ancestor, the text view itself is returned.
        return view;
    }

    private void show(String title) throws Exception {
        View root = screen();
        System.out.println("== " + title + " (" + top().getClass().getSimpleName() + ")");
        print(root, "  ");
        File dir = new File(System.getProperty("screens", "screens"));
        dir.mkdirs();
        // Files are numbered in the order screens are shown: 00.png, 01.png and so on.
        File png = new File(dir, String.format("%02d.png", shot++));
        // A screen that has not been laid out yet gets no PNG.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  [png " + png.getPath() + "]");
        }
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Ids from View.generateViewId stay below 0x01000000, so only resource ids, whose top byte
        // is non-zero, are printed by name.
        String id = view.getId() > 0 && (view.getId() >>> 24) != 0 ? resourceName(view.getId()) : null;
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        // A clickable view with neither text nor id, such as an icon button, prints its content
        // description.
        if (text == null && id == null && view.isClickable() && view.getContentDescription() != null) {
            System.out.println(indent + "[" + view.getContentDescription() + "]");
        }
        // A switch or check box tells whether it is on.
        String state = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? "  (on)" : "  (off)") : "";
        // Prints a non-empty text, or a clickable view with an id even when it has no text.
        if (text != null && text.length() > 0 || view.isClickable() && id != null) {
            System.out.println(indent + (text != null ? text : "") + (view.isClickable() && id != null ? "  [" + id + "]" : "") + state);
        }
        // The host draws no web pages: a web view shows the address it was given.
        if (view instanceof WebView && ((WebView) view).getUrl() != null) {
            System.out.println(indent + "(web page " + ((WebView) view).getUrl() + ")");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }

    private String resourceName(int id) {
        try {
            return app.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
