/*
 * Completion test for WebView progress percentages, which end at 100.
 */
package app.webpay;

public abstract class ProgressUtils {
    public static final boolean isProgressComplete(final int n) {
        return n == 100;
    }
}
