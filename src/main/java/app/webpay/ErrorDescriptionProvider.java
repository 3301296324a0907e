/*
 * Reads a WebView load error's description text lazily and without failing on null. It is wrapped
 * as a Kotlin zero-argument function so WebUtils can run it only on SDK M or newer.
 */
package app.webpay;

import android.webkit.WebResourceError;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ErrorDescriptionProvider
        extends Lambda<CharSequence> implements Function0<CharSequence> {
    final WebResourceError error;

    public ErrorDescriptionProvider(final WebResourceError webResourceError) {
        super(0);
        this.error = webResourceError;
    }

    @Override
    public final CharSequence invoke() {
        // A null error gives null instead of throwing.
        return error != null ? error.getDescription() : null;
    }
}
