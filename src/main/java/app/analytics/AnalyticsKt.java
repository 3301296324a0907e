/*
 * Sends AnalyticsEvent values to Firebase Analytics from a Context or a Fragment. Every path ends
 * in logEvent. The Fragment variants get a Context through requireContext, and logUnlockSuccess
 * wraps its two strings in a bundle builder first. The optional builder is invoked only when one
 * is given. Its Bundle is then copied with every String value cut to 100 characters before
 * logging. The $default methods fill in Kotlin default arguments that were left out, using bit
 * flags in their int parameter.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function0;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class AnalyticsKt {
    /**
     * The bundle builder runs only inside this call. A null builder logs the event with a null
     * parameter bundle.
     */
    public static final void logEvent(Context $this$logEvent, AnalyticsEvent type, Function0 bundleBuilder) {
        Intrinsics.checkNotNullParameter($this$logEvent, "<this>");
        Intrinsics.checkNotNullParameter(type, "type");
        // Mask 1 makes truncateBundleValuesWithDefaults use its default length of 100, so the 0
        // passed here is ignored. Example: a 150-character value is logged as its first 100
        // characters.
        Bundle bundle = bundleBuilder != null ? truncateBundleValuesWithDefaults((Bundle) bundleBuilder.invoke(), 0, 1, null) : null;
        FirebaseAnalytics.getInstance($this$logEvent).logEvent(type.getEventName(), bundle);
    }

    public static void logEvent$default(Context $this$logEvent, AnalyticsEvent type, Function0 bundleBuilder, int i, Object obj) {
        // Bit 2 marks the builder argument as omitted. Example: i = 2 gives 2 & 2 = 2, so
        // bundleBuilder becomes null and the event is sent without parameters.
        if ((i & 2) != 0) {
            bundleBuilder = null;
        }
        logEvent($this$logEvent, type, bundleBuilder);
    }

    public static final void logEventFromFragment(Fragment $this$logEventFromFragment, AnalyticsEvent type, Function0 bundleBuilder) {
        Intrinsics.checkNotNullParameter($this$logEventFromFragment, "<this>");
        Intrinsics.checkNotNullParameter(type, "type");
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only while it is attached.
        Context requireContext = $this$logEventFromFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        logEvent(requireContext, type, bundleBuilder);
    }

    /**
     * Same default handling as logEvent$default: bit 2 clears the builder.
     */
    public static void logEventFromFragment$default(Fragment fragment, AnalyticsEvent analyticsEvent, Function0 bundleBuilder, int i, Object obj) {
        if ((i & 2) != 0) {
            bundleBuilder = null;
        }
        logEventFromFragment(fragment, analyticsEvent, bundleBuilder);
    }

    /**
     * Logs SuccessUnlock with str under the key method and purpose under the key purpose. When str
     * is null, nothing is logged at all.
     */
    public static final void logUnlockSuccess(Context $this$logUnlockSuccess, final String purpose, final String str) {
        Intrinsics.checkNotNullParameter($this$logUnlockSuccess, "<this>");
        Intrinsics.checkNotNullParameter(purpose, "purpose");
        if (str != null) {
            // Local Function0 that captures str and purpose; logEvent calls invoke and truncates
            // the resulting bundle before sending it.
            final class UnlockEventParams extends Lambda implements Function0 {
                UnlockEventParams() {
                    super(0);
                }

                @Override
                public final Bundle invoke() {
                    return BundleKt.bundleOf(TuplesKt.to("method", str), TuplesKt.to("purpose", purpose));
                }
            }
            logEvent($this$logUnlockSuccess, AnalyticsEvent.SuccessUnlock, new UnlockEventParams());
        }
    }

    public static final void logUnlockSuccessFromFragment(Fragment $this$logUnlockSuccessFromFragment, String purpose, String str) {
        Intrinsics.checkNotNullParameter($this$logUnlockSuccessFromFragment, "<this>");
        Intrinsics.checkNotNullParameter(purpose, "purpose");
        Context requireContext = $this$logUnlockSuccessFromFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        logUnlockSuccess(requireContext, purpose, str);
    }

    /**
     * Works on a copy, so the caller's Bundle is left untouched. Only values that getString can
     * read as a String are shortened; other values keep their original type and content.
     */
    public static final Bundle truncateBundleValues(Bundle $this$truncateBundleValues, int length) {
        Intrinsics.checkNotNullParameter($this$truncateBundleValues, "<this>");
        Bundle clonedBundle = new Bundle($this$truncateBundleValues);
        for (String str : clonedBundle.keySet()) {
            String str2 = clonedBundle.getString(str);
            if (str2 != null) {
                // take keeps the first length characters, leaves shorter strings unchanged, and
                // throws on a negative length.
                clonedBundle.putString(str, StringsKt.take(str2, length));
            }
        }
        return clonedBundle;
    }

    public static Bundle truncateBundleValuesWithDefaults(Bundle bundle, int length, int i, Object obj) {
        // Bit 1 set means length was omitted, so it becomes 100; logEvent always passes mask 1.
        if ((i & 1) != 0) {
            length = 100;
        }
        return truncateBundleValues(bundle, length);
    }
}
