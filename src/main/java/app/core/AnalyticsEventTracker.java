/*
 * Reports analytics events that relate to a deep link by handing them to AnalyticsKt.logEvent with
 * the stored Android context. The event parameters are not passed as a ready bundle but as a
 * Function0 that builds one. That bundle holds a single "type" entry: the deep link's getType
 * label, or null when no deep link is given.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsEventTracker implements DeepLinkEventTracker {
    private final Context context;

    public AnalyticsEventTracker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void track(AnalyticsEvent event, DeepLink deepLink) {
        Intrinsics.checkNotNullParameter(event, "event");
        AnalyticsKt.logEvent(
                context,
                event,
                new Function0() {
                    @Override
                    public final Bundle invoke() {
                        // For a LaunchDeepLink the bundle is type→launch; for a null link the
                        // "type" key is still present but holds null.
                        Pair[] pairs = new Pair[] {
                                TuplesKt.to(
                                        "type",
                                        deepLink != null ? deepLink.getType() : null
                                )
                        };
                        return BundleKt.bundleOf(pairs);
                    }
                }
        );
    }
}
