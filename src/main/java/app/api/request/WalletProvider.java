/*
 * Declares a lenient way and a strict way to get the current wallet code.
 */
package app.api.request;

import app.value.WalletCode;

public interface WalletProvider {
    WalletCode getCurrentWallet();

    WalletCode requireCurrentWallet();
}
