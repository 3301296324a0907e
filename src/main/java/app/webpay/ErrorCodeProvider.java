/*
 * Reads a WebView load error's numeric code lazily and without failing on null. It is wrapped as a
 * Kotlin zero-argument function so WebUtils can run it only on SDK M or newer.
 */
package app.webpay;

import android.webkit.WebResourceError;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ErrorCodeProvider
        extends Lambda<Integer> implements Function0<Integer> {
    final WebResourceError error;

    public ErrorCodeProvider(final WebResourceError webResourceError) {
        super(0);
        this.error = webResourceError;
    }

    @Override
    public final Integer invoke() {
        // A null error gives null instead of throwing.
        return error != null ? Integer.valueOf(error.getErrorCode()) : null;
    }
}
