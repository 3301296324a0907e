/*
 * Records an analytics event tied to a deep link, which may be null.
 */
package app.core;

import app.analytics.AnalyticsEvent;

public interface DeepLinkEventTracker {
    void track(AnalyticsEvent event, DeepLink deepLink);
}
