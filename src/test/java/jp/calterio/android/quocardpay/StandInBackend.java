/*
 * Starts a StubServer on a temporary data directory and an HttpServer proxy on loopback, both on
 * system-chosen ports. It then sets the wallet.server property to the proxy's address. The proxy
 * records each request's path and body, can hold a path until released, and forwards the call with
 * three headers to the stub server, copying back the status, content type and body. registerUser
 * and charge post to the stub server directly, not through the proxy, and clear the record
 * afterwards, so sent() lists only the app's own requests. A lifecycle tracker lists the open
 * activities so that stop() can destroy them.
 */
package jp.calterio.android.quocardpay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import app.settings.AppSettingsStore;
import stubkeystore.AndroidKeyStoreProvider;
import stubserver.StubServer;

/**
 * The stand-in server for a test, with the app pointed at it through a small proxy that records what the app
 * sends. It also does what another device or a register would: a user registered by mail, values charged.
 */
public final class StandInBackend {
    private final StubServer server;
    private final HttpServer proxy;
    private final Path dataDir;
    private final HttpClient client = HttpClient.newHttpClient();
    /**
     * Each entry is the path and the raw body. The list is synchronized because proxy handler
     * threads add to it while the test reads it.
     */
    private final List<String[]> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * Holds one latch for each held path: forward waits on it, and release counts it down.
     */
    private final Map<String, CountDownLatch> held = new ConcurrentHashMap<>();
    /**
     * Iteration in a copy-on-write list works on a snapshot, so stop() can loop while
     * onActivityDestroyed removes entries.
     */
    private final List<Activity> open = new CopyOnWriteArrayList<>();
    /**
     * Set by registerUser and used by charge, which therefore needs a registered user first.
     */
    private String walletCode;
    private String password;

    private StandInBackend(StubServer server, HttpServer proxy, Path dataDir) {
        this.server = server;
        this.proxy = proxy;
        this.dataDir = dataDir;
    }

    public static StandInBackend start() throws IOException {
        AndroidKeyStoreProvider.install();
        Path dir = Files.createTempDirectory("stand-in");
        // Port 0 lets the system pick a free port, so runs do not clash on a fixed one.
        StubServer server = StubServer.start(0, dir);
        HttpServer proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        StandInBackend backend = new StandInBackend(server, proxy, dir);
        // The context at "/" sends every path through forward.
        proxy.createContext("/", backend::forward);
        proxy.start();
        ((Application) ApplicationProvider.getApplicationContext()).registerActivityLifecycleCallbacks(backend.new Tracker());
        // The property holds the proxy's port, not the stub server's, with a trailing slash.
        System.setProperty("wallet.server", "http://127.0.0.1:" + proxy.getAddress().getPort() + "/");
        return backend;
    }

    /**
     * Destroys the screens the test left open, so that their background calls end with them (Robolectric keeps
     * them, and a call that comes back in the next test would show its dialog there), then stops the servers.
     */
    public void stop() {
        // Each destroy removes the activity from open through the tracker; the snapshot iteration
        // keeps this loop unaffected.
        for (Activity activity : open) InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
        proxy.stop(0);
        server.stop();
    }

    /** The device's part: the app is installed from the store (the main screen reads its installer). */
    public static void installedFromTheStore(Context context) {
        // Sets the installer of the app's own package to the Play store's package name.
        org.robolectric.Shadows.shadowOf(context.getPackageManager())
                .setInstallSourceInfo(context.getPackageName(), null, "com.android.vending");
    }

    /** Registers a user by mail on the server and keeps the wallet's code and password in the app's settings. */
    public String registerUser(Context context, String mail) throws Exception {
        // Asks the server to mail a code to the address; the code is then read from the last line
        // of mailbox.txt in the data directory.
        post("/authApi/apif1520", token("A0004"), "MAIL_ADDRESS", mail);
        List<String> box = Files.readAllLines(dataDir.resolve("mailbox.txt"));
        // The password depends only on the mail's hashCode, so the same mail always gives the same
        // password.
        password = "pw-" + mail.hashCode();
        // The code is the second space-separated field of the last mailbox line, and the reply's
        // WALLET_CD becomes the wallet code, or "" if the tag is missing.
        walletCode = tag(post("/authApi/aif1100", token("A0005"), "MAIL_ADDR", mail,
                "AT_CODE", box.get(box.size() - 1).split(" ")[1], "NINSYO_PASSWD", password), "WALLET_CD");
        installedFromTheStore(context);
        AppSettingsStore settings = new AppSettingsStore(context);
        settings.setWalletCode(walletCode);
        settings.setWalletPassword(password);
        settings.setShownWalkthrough(true);
        // Clearing the record here keeps set-up calls out of sent(); they went straight to the
        // stub server anyway.
        requests.clear();
        return walletCode;
    }

    /** Charges a value code into the registered user's wallet, as the app does on another screen. */
    public void charge(String valueCode) throws Exception {
        // Gets a token for this wallet and password, then posts the charge form that moves the
        // value code into the same wallet.
        String status = tag(post("/authApi/apif1070", token("A0002", "CARD_NO", walletCode, "NINSYO_PASSWD", password),
                "IDOMOTO_VALUE_CD", valueCode, "IDOSAKI_CARD_NO", walletCode, "SHORI_KBN", "01", "TUKA_ID", "001"), "SYORI_STS");
        // Any status other than "000", including "" when the tag is missing, throws with the code
        // and the status.
        if (!status.equals("000")) throw new IllegalStateException("charge " + valueCode + ": " + status);
        requests.clear();
    }

    /** The code in the last mail the server sent (its mailbox), as the user reads it. */
    public String lastMailCode() throws IOException {
        List<String> box = Files.readAllLines(dataDir.resolve("mailbox.txt"));
        return box.get(box.size() - 1).split(" ")[1];
    }

    /** Holds the app's calls to the path until release(path), to see the screen while it waits. */
    public void hold(String path) {
        // Replaces any latch already held for the path.
        held.put(path, new CountDownLatch(1));
    }

    public void release(String path) {
        // The latch is removed before the countdown, so later calls to the path pass without
        // waiting; a path that was never held is ignored.
        CountDownLatch latch = held.remove(path);
        if (latch != null) latch.countDown();
    }

    /** The forms the app sent to the given path, oldest first. */
    public List<Map<String, String>> sent(String path) {
        List<Map<String, String>> forms = new ArrayList<>();
        synchronized (requests) {
            // Filters by exact path and parses each body, keeping arrival order.
            for (String[] r : requests) if (r[0].equals(path)) forms.add(parseForm(r[1]));
        }
        return forms;
    }

    private void forward(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            byte[] body = ex.getRequestBody().readAllBytes();
            // Recording happens before any hold, so sent() already sees a held call while it
            // waits.
            requests.add(new String[] {path, new String(body, StandardCharsets.UTF_8)});
            CountDownLatch latch = held.get(path);
            // The wait lasts at most ten seconds; on timeout the call is forwarded anyway.
            if (latch != null) latch.await(10, TimeUnit.SECONDS);
            HttpRequest.Builder b = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.port() + path
                    + (query == null ? "" : "?" + query)));
            // Only these three request headers are copied to the stub server.
            for (String h : new String[] {"Authorization", "X-Wallet-Code", "Content-Type"}) {
                String v = ex.getRequestHeaders().getFirst(h);
                if (v != null) b.header(h, v);
            }
            // A GET with an empty body is sent with no body; any other method carries the bytes,
            // even when they are empty.
            b.method(ex.getRequestMethod(), body.length == 0 && ex.getRequestMethod().equals("GET")
                    ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofByteArray(body));
            HttpResponse<byte[]> r = client.send(b.build(), HttpResponse.BodyHandlers.ofByteArray());
            // The content type falls back to text/xml when the stub server gives none.
            ex.getResponseHeaders().set("Content-Type", r.headers().firstValue("Content-Type").orElse("text/xml"));
            // The exact length is known because the whole body is held in memory.
            ex.sendResponseHeaders(r.statusCode(), r.body().length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(r.body());
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag before rethrowing as an IOException, the only checked
            // exception the handler may throw.
            Thread.currentThread().interrupt();
            throw new IOException(e);
        } finally {
            // Closing in finally ends the exchange even when forwarding fails.
            ex.close();
        }
    }

    /**
     * Builds the form as AT_KIND, then kind, then the extra pairs, and posts it with an empty
     * bearer token; it returns ACC_TOKEN, or "" when the tag is missing.
     */
    private String token(String kind, String... more) throws Exception {
        String[] form = new String[more.length + 2];
        form[0] = "AT_KIND";
        form[1] = kind;
        System.arraycopy(more, 0, form, 2, more.length);
        return tag(post("/authApi/aif1000", "", form), "ACC_TOKEN");
    }

    private String post(String path, String token, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        // Names are taken as given and values are URL-encoded, so the pair "MAIL_ADDRESS", "a b"
        // becomes "MAIL_ADDRESS=a+b".
        for (int i = 0; i < form.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
        }
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.port() + path))
                .header("Authorization", "Bearer " + token)
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body.toString())).build();
        // This goes straight to the stub server, so nothing is recorded.
        return client.send(request, HttpResponse.BodyHandlers.ofString()).body();
    }

    private static String tag(String xml, String name) {
        // Finds the first element with this name whose text has no '<', so
        // "<SYORI_STS>000</SYORI_STS>" gives "000"; no match gives "".
        Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(xml);
        return m.find() ? m.group(1) : "";
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        // A null or blank body gives an empty map.
        if (text == null || text.isBlank()) return map;
        for (String part : text.trim().split("&")) {
            int eq = part.indexOf('=');
            // Parts with no '=' or with an empty name are skipped, and a repeated name keeps its
            // last value.
            if (eq <= 0) continue;
            map.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /**
     * Only create and destroy are handled; they keep open in step with the live activities.
     */
    private final class Tracker implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityCreated(Activity activity, Bundle state) { open.add(activity); }
        @Override public void onActivityDestroyed(Activity activity) { open.remove(activity); }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
    }
}
