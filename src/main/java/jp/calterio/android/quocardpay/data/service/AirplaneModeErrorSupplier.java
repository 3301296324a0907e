package jp.calterio.android.quocardpay.data.service;

import android.accounts.NetworkErrorException;

import gb.t_2;

/**
 * Supplies the shared airplane-mode error. It is called once through the lazy holder in
 * RetryInterceptor.
 */
final class AirplaneModeErrorSupplier extends t_2 implements fb.a_2 {
    public static final AirplaneModeErrorSupplier INSTANCE = new AirplaneModeErrorSupplier();

    AirplaneModeErrorSupplier() {
        super(0);
    }

    @Override
    public final NetworkErrorException invoke() {
        return new NetworkErrorException("Device setting is airplane mode!");
    }
}
