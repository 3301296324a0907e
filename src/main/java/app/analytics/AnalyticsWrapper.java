package app.analytics;

import app.value.WalletCode;

/**
 * Tells analytics which wallet the events come from. No analytics SDK is part of this build, so
 * nothing is sent.
 */
public final class AnalyticsWrapper {
    /**
     * Called when the app finds a stored wallet.
     */
    public void logWalletCode(WalletCode walletCode) {
    }

    /**
     * Called when a new wallet has been created.
     */
    public void sendWalletCode(WalletCode walletCode) {
    }
}
