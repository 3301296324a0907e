/*
 * Helpers for the WebView clients: an SDK-version gate that runs a function or returns null, and
 * the allow-list check behind URL overriding. It also builds the log and exception text for
 * requests, URIs and errors. In the request and URI descriptions every value is quoted, and the
 * nested URI object is quoted too, so the output is meant for logs, not for parsing.
 */
package app.webpay;

import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class WebUtils {
    public static final Object invokeIfSdkAtLeast(final int n, final Function0<?> function0) {
        return runIfSdkAtLeast(n, (Function0)function0);
    }

    private static final Object runIfSdkAtLeast(final int n, final Function0<?> function0) {
        Object invoke;
        // On older devices the function is never called, so callers get null and must treat it as
        // unknown.
        if (Build.VERSION.SDK_INT >= n) {
            invoke = function0.invoke();
        }
        else {
            invoke = null;
        }
        return invoke;
    }

    // True when host and path match an allowed entry; each allowed entry is logged while checking.
    public static final boolean isWhiteListed(final Uri uri) {
        // The allow list holds one entry. Only host and path are compared, so query parameters on
        // either side are ignored.
        final Uri whiteListUri = Uri.parse("https://www.shop.example/pay/store-app/?utm_source=PAY_APP&utm_medium=store&utm_campaign=no");
        final Sequence asSequence = CollectionsKt.asSequence((Iterable) CollectionsKt.listOf(whiteListUri));
        final Function1 function1 = WhiteListLogger.INSTANCE;
        // onEach is lazy, so each entry is logged only as the loop reaches it, and logging stops
        // at the first match.
        final Iterator iterator = SequencesKt.onEach(asSequence, function1).iterator();
        boolean b;
        while (true) {
            b = false;
            if (!iterator.hasNext()) {
                break;
            }
            final Uri uri2 = (Uri)iterator.next();
            // areEqual accepts nulls, so two null hosts or two null paths count as equal.
            if (Intrinsics.areEqual((Object)uri2.getHost(), (Object)uri.getHost()) && Intrinsics.areEqual((Object)uri2.getPath(), (Object)uri.getPath())) {
                b = true;
                break;
            }
        }
        return b;
    }

    public static final String describeRequest(final WebResourceRequest webResourceRequest) {
        final StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"isMainFrame\":\"" + webResourceRequest.isForMainFrame() + "\", ");
        // isRedirect exists only from API N, so on older devices this field reads null.
        sb.append("\"isRedirect\":\"" + runIfSdkAtLeast(Build.VERSION_CODES.N, () -> webResourceRequest.isRedirect()) + "\", ");
        sb.append("\"method\":\"" + webResourceRequest.getMethod() + "\", ");
        sb.append("\"Headers\":\"" + webResourceRequest.getRequestHeaders() + "\", ");
        final StringBuilder sb3 = sb.append("\"url\":\"");
        final Uri url = webResourceRequest.getUrl();
        // A request without a URL writes the text null where the URI object would go.
        return sb3.append(url != null ? uriToJson(url) : null).append("\"}").toString();
    }

    private static final String uriToJson(final Uri uri) {
        final StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"isAbsolute\":\"" + uri.isAbsolute() + "\", ");
        sb.append("\"isHierarchical\":\"" + uri.isHierarchical() + "\", ");
        sb.append("\"isOpaque\":\"" + uri.isOpaque() + "\", ");
        sb.append("\"isRelative\":\"" + uri.isRelative() + "\", ");
        sb.append("\"host\":\"" + uri.getHost() + "\", ");
        sb.append("\"path\":\"" + uri.getPath() + "\"");
        sb.append("}");
        return sb.toString();
    }

    public static final String describeError(final WebResourceError webResourceError) {
        String s;
        if (webResourceError == null) {
            s = "WebResourceError is null";
        }
        else {
            s = "[code:" + webResourceError.getErrorCode() + "] " + webResourceError.getDescription();
        }
        return s;
    }
}
