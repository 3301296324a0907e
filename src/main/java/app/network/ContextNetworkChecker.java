/*
 * NetworkStateChecker that only holds the Android Context it was created with.
 */
package app.network;

import android.content.Context;

import app.error.NetworkStateChecker;

public final class ContextNetworkChecker implements NetworkStateChecker {
    final Context context;

    ContextNetworkChecker(Context context) {
        this.context = context;
    }
}
