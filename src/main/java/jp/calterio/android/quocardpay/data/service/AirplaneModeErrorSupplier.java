/*
 * Supplies the NetworkErrorException that RetryInterceptor's companion creates lazily once as the
 * airplane-mode error. CancellationRethrower matches against that shared instance and stops
 * retrying when it sees it.
 */
package jp.calterio.android.quocardpay.data.service;

import android.accounts.NetworkErrorException;

import kotlin.jvm.internal.Lambda;

final class AirplaneModeErrorSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final AirplaneModeErrorSupplier INSTANCE = new AirplaneModeErrorSupplier();

    AirplaneModeErrorSupplier() {
        super(0);
    }

    @Override
    public final NetworkErrorException invoke() {
        return new NetworkErrorException("Device setting is airplane mode!");
    }
}
