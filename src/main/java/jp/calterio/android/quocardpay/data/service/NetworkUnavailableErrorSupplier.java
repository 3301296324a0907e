/*
 * Supplies the NetworkErrorException that RetryInterceptor's companion creates lazily once as the
 * network-unavailable error. CancellationRethrower compares failures with that shared instance and
 * ends the retries when it matches.
 */
package jp.calterio.android.quocardpay.data.service;

import android.accounts.NetworkErrorException;

import kotlin.jvm.internal.Lambda;

final class NetworkUnavailableErrorSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final NetworkUnavailableErrorSupplier INSTANCE = new NetworkUnavailableErrorSupplier();

    NetworkUnavailableErrorSupplier() {
        super(0);
    }

    @Override
    public final NetworkErrorException invoke() {
        return new NetworkErrorException("Network is not available!");
    }
}
