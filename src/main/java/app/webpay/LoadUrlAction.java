/*
 * Hook that runs on subscription and starts the WebView load. invoke receives the subscription's
 * Disposable, ignores it, and calls loadUrl on the loader's WebView.
 */
package app.webpay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LoadUrlAction
        extends Lambda implements Function1 {
    final String url;
    final WebViewLoader loader;

    LoadUrlAction(String url, final WebViewLoader loader) {
        super(1);
        this.url = url;
        this.loader = loader;
    }

    public final void loadStartUrl(final io.reactivex.disposables.Disposable disposable) {
        timber.log.Timber.Forest.d("Lading start URL : %s", url);
        WebViewLoader.getWebView(loader).loadUrl(url);
    }

    @Override
    public Object invoke(Object disposable) {
        // Returns Unit to satisfy the Kotlin Function1 contract.
        loadStartUrl((io.reactivex.disposables.Disposable) disposable);
        return Unit.INSTANCE;
    }
}
