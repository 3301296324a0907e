/*
 * Turns loading a URL into a cold RxJava stream of progress percentages. On each subscription,
 * fresh chrome and view clients are installed, bound to that subscription's emitter, and
 * LoadUrlAction starts the load. The stream emits progress values, completes at 100, and errors on
 * main-frame failures.
 */
package app.webpay;

import android.webkit.WebView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewLoader {
    /**
     * Kotlin-style companion. Its create method is the public way to build a loader.
     */
    public static final Factory Companion = new Factory(null);
    private final WebView webView;

    /**
     * Static accessor that lets LoadUrlAction reach the private WebView.
     */
    public static final WebView getWebView(final WebViewLoader loader) {
        return loader.webView;
    }

    public static final class Factory {
        public Factory(final DefaultConstructorMarker marker) {
            this();
        }

        private Factory() {
        }

        public final WebViewLoader create(final WebView webView) {
            Intrinsics.checkNotNullParameter(webView, "webView");
            return new WebViewLoader(webView, null);
        }
    }

    private WebViewLoader(final WebView webView) {
        this.webView = webView;
    }

    private final io.reactivex.Observable createObservable() {
        // This replaces the WebView's current clients, so a second subscription takes over all
        // callbacks from the first.
        io.reactivex.Observable taskQueue = io.reactivex.Observable.create(emitter -> {
            webView.setWebChromeClient(new ProgressWebChromeClient(emitter));
            webView.setWebViewClient(new ErrorReportingWebViewClient(emitter));
        });
        Intrinsics.checkNotNullExpressionValue(taskQueue, "create(...)");
        return taskQueue;
    }

    public final io.reactivex.Observable loadUrl(final String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Starts loading the URL on subscription.
        final Function1 loadAction = new LoadUrlAction(url, this);
        // Nothing loads until something subscribes, and each new subscriber loads the URL again.
        io.reactivex.Observable doOnSubscribe = createObservable().doOnSubscribe(disposable -> loadAction.invoke(disposable));
        Intrinsics.checkNotNullExpressionValue(doOnSubscribe, "doOnSubscribe(...)");
        return doOnSubscribe;
    }

    /**
     * The marker argument is unused, and Factory.create passes null.
     */
    public WebViewLoader(WebView webView, DefaultConstructorMarker marker) {
        this(webView);
    }
}
