/*
 * Makes the wallet's code the user id on the app's FirebaseAnalytics instance, so events after
 * that are tied to that wallet. sendWalletCode only forwards to logWalletCode, so the two calls do
 * the same thing.
 */
package app.analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.value.WalletCode;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ties the analytics events to the wallet: its code becomes the analytics user id.
 */
public final class AnalyticsWrapper {
    private final Context context;

    public AnalyticsWrapper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void logWalletCode(WalletCode walletCode) {
        Intrinsics.checkNotNullParameter(walletCode, "walletCode");
        // The instance is looked up from the stored context on every call, and getValue's string
        // becomes the user id unchanged.
        FirebaseAnalytics.getInstance(this.context).setUserId(walletCode.getValue());
    }

    public final void sendWalletCode(WalletCode walletCode) {
        logWalletCode(walletCode);
    }
}
