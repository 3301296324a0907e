/*
 * Converts between URL, String and Android Uri; toUrl throws MalformedURLException for text
 * without a known protocol.
 */
package app.util;

import android.net.Uri;

import java.net.MalformedURLException;
import java.net.URL;

public abstract class UrlExtKt {
    public static final Uri toUri(URL url) {
        return Uri.parse(url.toString());
    }

    public static final URL toUrl(String s) throws MalformedURLException {
        return new URL(s);
    }
}
