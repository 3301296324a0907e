/*
 * Forwards each WebView progress percentage to the loader's emitter. When progress reaches 100 it
 * completes the stream, so subscribers see rising numbers followed by completion.
 */
package app.webpay;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressWebChromeClient
        extends WebChromeClient {
    final io.reactivex.ObservableEmitter emitter;

    public ProgressWebChromeClient(final io.reactivex.ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onProgressChanged(final WebView webView, final int n) {
        Intrinsics.checkNotNullParameter((Object)webView, "view");
        this.emitter.onNext(n);
        if (ProgressUtils.isProgressComplete(n)) {
            this.emitter.onComplete();
        }
    }
}
