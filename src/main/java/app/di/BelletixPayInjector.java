/*
 * Declares the single call that injects dependencies into the application object.
 */
package app.di;

import jp.calterio.android.quocardpay.BelletixPayApplication;

public interface BelletixPayInjector {
    void inject(BelletixPayApplication belletixPayApplication);
}
