/*
 * Drives the stores tab's WebViewClient by hand to check how it reacts to what a page reports.
 * setUp opens the main screen, switches to the stores tab, keeps the web view and its client, and
 * empties the queue of started activities. The tests then call onReceivedError and
 * shouldOverrideUrlLoading with requests built by request() and error(). They read the status
 * text, the dialog and the intents the client starts.
 */
package app.webpay;

import static jp.calterio.android.quocardpay.Screens.dialog;
import static jp.calterio.android.quocardpay.Screens.texts;
import static jp.calterio.android.quocardpay.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.Screens;
import jp.calterio.android.quocardpay.StandInBackend;
import jp.calterio.android.quocardpay.presenter.main.MainActivity;

/**
 * The stores tab's web view as the page reports to it: a failed page shows the tab's error, and a link away from
 * the store page opens in the browser while the store page itself stays in the tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopWebTest {
    private StandInBackend backend;
    private MainActivity main;
    private WebView web;
    /**
     * This is the client the tab installed, so calling it directly stands in for the page's own
     * callbacks.
     */
    private WebViewClient client;

    @Before
    public void setUp() throws Exception {
        backend = StandInBackend.start();
        Application app = ApplicationProvider.getApplicationContext();
        backend.registerUser(app, "shopweb@mail.example");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.main_bottom_navigation)).setSelectedItemId(R.id.navigation_shop);
        // The lambda assigns web while it checks it, so the field holds the view found on the pass
        // that succeeds.
        waitUntil(() -> (web = Screens.first(main.findViewById(R.id.fragment_container), WebView.class)) != null
                && shadowOf(web).getWebViewClient() != null);
        client = shadowOf(web).getWebViewClient();
        // Each call to getNextStartedActivity removes the intent it returns, so this loop empties
        // the queue and later checks see only intents the client starts.
        while (shadowOf(app).getNextStartedActivity() != null) { }   // the notification permission request
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aFailedPageShowsTheErrorButAFailedPictureDoesNot() {
        TextView status = main.findViewById(R.id.shop_status_text);
        assertEquals(main.getString(R.string.shop_loading), status.getText().toString());

        // A request with mainFrame false stands for a picture on the page. Its failure must leave
        // the status on the loading text and must open no dialog.
        client.onReceivedError(web, request("https://www.shop.example/pay/store-app/logo.png", false), error());
        waitUntil(() -> true);
        assertEquals(main.getString(R.string.shop_loading), status.getText().toString());   // a picture failed: still loading
        assertNull(dialog());

        // The same error on a main-frame request makes the tab show its error text, hide the web
        // view and open the general error dialog.
        client.onReceivedError(web, request("https://www.shop.example/pay/store-app/", true), error());
        waitUntil(() -> main.getString(R.string.shop_error).contentEquals(status.getText()));
        assertTrue(status.isShown());
        assertFalse(web.getVisibility() == View.VISIBLE);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(main.getString(R.string.alertMsg_otherError)));
    }

    @Test
    public void linksAwayFromTheStorePageOpenInTheBrowser() {
        Application app = ApplicationProvider.getApplicationContext();
        String away = "https://maps.example/store?id=12";
        // True means the web view does not load the address itself. The client starts an activity
        // for it instead.
        assertTrue(client.shouldOverrideUrlLoading(web, request(away, true)));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(away, opened.getDataString());
        // A null component makes the intent implicit, so the system picks the app that views the
        // address rather than a screen inside this app.
        assertNull(opened.getComponent());

        // Same site, another page: the address must match the store page, not just its host.
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://www.shop.example/pay/other/", true)));
        assertEquals("https://www.shop.example/pay/other/", shadowOf(app).getNextStartedActivity().getDataString());

        // The store page itself (with other parameters) loads in the tab.
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://www.shop.example/pay/store-app/?area=13", true)));
        // No intent was started, so together with the false returned above the page stays in the
        // tab.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Builds a minimal GET request for the client. Only the address and the main-frame flag vary
     * between calls; the other fields are fixed.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return mainFrame; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /**
     * Every error the tests send reports a failed host lookup, so only the main-frame flag of the
     * request decides how the tab reacts.
     */
    private static WebResourceError error() {
        return new WebResourceError() {
            @Override public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            @Override public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
    }
}
