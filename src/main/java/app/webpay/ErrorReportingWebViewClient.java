/*
 * Watches a WebView's loads and feeds failures into the RxJava emitter supplied by WebViewLoader.
 * Network errors and HTTP errors are logged with a JSON-shaped request description from WebUtils.
 * Only main-frame errors end the stream through onError, so failed sub-resources are logged but do
 * not fail the load. Both URL-override callbacks let allow-listed URLs load inside the WebView and
 * hand every other parsed URL to openUrl.
 */
package app.webpay;

import android.content.Context;
import android.os.Build;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import app.util.ContextExtKt;

public final class ErrorReportingWebViewClient extends WebViewClient {
    /**
     * This is the same emitter given to ProgressWebChromeClient on this WebView, so onError here
     * and onComplete there both terminate one stream.
     */
    final io.reactivex.ObservableEmitter emitter;

    public ErrorReportingWebViewClient(final io.reactivex.ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
        super.onReceivedError(view, request, error);
        final timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        final StringBuilder append = new StringBuilder().append(request != null ? WebUtils.describeRequest(request) : null).append("\n description[code:");
        // The code and description are read through SDK-gated providers. Below API M both come
        // back null and are logged as the text null.
        final Object errorCode = WebUtils.invokeIfSdkAtLeast(Build.VERSION_CODES.M, new ErrorCodeProvider(error));
        final StringBuilder append2 = append.append(errorCode == null ? "null" : errorCode).append(" reason:");
        final Object description = WebUtils.invokeIfSdkAtLeast(Build.VERSION_CODES.M, new ErrorDescriptionProvider(error));
        logger.e(append2.append(description != null ? description : "null").append(']').toString());
        // A sub-frame failure stops at the log line. A main-frame failure ends the observable with
        // the error wrapped in WebResourceException.
        if (request != null && request.isForMainFrame()) {
            this.emitter.onError(new WebResourceException(error));
        }
    }

    @Override
    public void onReceivedHttpError(final WebView view, final WebResourceRequest request, final WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        final timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        final StringBuilder append = new StringBuilder().append(request != null ? WebUtils.describeRequest(request) : null).append("\n description[code:");
        // Each response field is read separately, so a null response still produces a full log
        // line with null in every slot.
        Integer statusCode;
        if (errorResponse != null) {
            statusCode = errorResponse.getStatusCode();
        }
        else {
            statusCode = null;
        }
        final StringBuilder append2 = append.append(statusCode).append(" reason:");
        String reasonPhrase;
        if (errorResponse != null) {
            reasonPhrase = errorResponse.getReasonPhrase();
        }
        else {
            reasonPhrase = null;
        }
        final StringBuilder append3 = append2.append((Object)reasonPhrase).append(" header:");
        Map<String, String> responseHeaders;
        if (errorResponse != null) {
            responseHeaders = errorResponse.getResponseHeaders();
        }
        else {
            responseHeaders = null;
        }
        logger.e(append3.append((Object)responseHeaders).append(']').toString());
        // The message of HttpErrorException is the response's reason phrase, so subscribers see
        // the HTTP reason rather than the status code.
        if (request != null && request.isForMainFrame()) {
            this.emitter.onError(new HttpErrorException(errorResponse));
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
        Intrinsics.checkNotNullParameter((Object)view, "view");
        // Returning true cancels the WebView's own load. A URL that is not allow-listed is opened
        // outside the WebView through openUrl. If the view has no context, the URL is dropped but
        // the load is still cancelled.
        final Uri uri = request != null ? request.getUrl() : null;
        if (uri != null) {
            timber.log.Timber.Forest.d("Actual URL : %s%s", uri.getHost(), uri.getPath());
            if (!WebUtils.isWhiteListed(uri)) {
                final Context context = view.getContext();
                if (context != null) {
                    ContextExtKt.openUrl(context, uri.toString());
                }
                return true;
            }
        }
        // With a non-null URL this line is reached only when the URL is allow-listed, so it
        // returns false and the page loads in place. A null request or null URL returns true and
        // is blocked.
        return uri == null;
    }

    /**
     * This string-based override follows the same rules, with the string parsed to a Uri first, so
     * a null string is blocked.
     */
    @Override
    public boolean shouldOverrideUrlLoading(final WebView webView, final String s) {
        Intrinsics.checkNotNullParameter((Object)webView, "view");
        Uri parse;
        if (s != null) {
            parse = Uri.parse(s);
        }
        else {
            parse = null;
        }
        if (parse != null) {
            timber.log.Timber.Forest.d("Actual URL : %s%s", parse.getHost(), parse.getPath());
            if (!WebUtils.isWhiteListed(parse)) {
                final Context context = webView.getContext();
                if (context != null) {
                    ContextExtKt.openUrl(context, parse.toString());
                }
                return true;
            }
        }
        return parse == null;
    }
}
