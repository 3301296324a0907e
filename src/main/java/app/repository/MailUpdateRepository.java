/*
 * Changes the current wallet's mail address in two API calls. The one-argument updateMailAddress
 * sends requestMailRegistration for the new address, and the overload that takes an AuthCode sends
 * confirmMailRegistration. Each resolves the current wallet and returns a Completable that drops
 * the response body and signals only success or error.
 */
package app.repository;

import app.api.request.MailWalletApi;
import app.api.request.WalletProvider;
import app.value.AuthCode;
import app.gateway.MailUpdateGateway;
import app.model.NonRegisteredMailAddress;
import io.reactivex.Completable;
import jp.calterio.android.quocardpay.data.service.ApiResultMapperKt;
import kotlin.jvm.internal.Intrinsics;

public final class MailUpdateRepository implements MailUpdateGateway {
    private final MailWalletApi mailUpdateDataStore;
    private final WalletProvider walletCodeProvider;

    public MailUpdateRepository(MailWalletApi mailUpdateDataStore, WalletProvider walletCodeProvider) {
        Intrinsics.checkNotNullParameter(mailUpdateDataStore, "mailUpdateDataStore");
        Intrinsics.checkNotNullParameter(walletCodeProvider, "walletCodeProvider");
        this.mailUpdateDataStore = mailUpdateDataStore;
        this.walletCodeProvider = walletCodeProvider;
    }

    @Override
    public Completable updateMailAddress(NonRegisteredMailAddress mailAddress) {
        Intrinsics.checkNotNullParameter(mailAddress, "mailAddress");
        // requireCurrentWallet runs when this method is called, before any subscription, so its
        // outcome happens on the caller's thread rather than inside the stream.
        Completable request = ApiResultMapperKt.toApiResult(this.mailUpdateDataStore.requestMailRegistration(mailAddress, this.walletCodeProvider.requireCurrentWallet())).ignoreElement();
        Intrinsics.checkNotNullExpressionValue(request, "ignoreElement(...)");
        return request;
    }

    @Override
    public Completable updateMailAddress(NonRegisteredMailAddress mailAddress, AuthCode authCode) {
        Intrinsics.checkNotNullParameter(mailAddress, "mailAddress");
        Intrinsics.checkNotNullParameter(authCode, "authCode");
        // The wallet passed here is resolved again at call time, so it is the wallet current when
        // confirming, not the one from the earlier request.
        Completable update = ApiResultMapperKt.toApiResult(this.mailUpdateDataStore.confirmMailRegistration(mailAddress, authCode, this.walletCodeProvider.requireCurrentWallet())).ignoreElement();
        Intrinsics.checkNotNullExpressionValue(update, "ignoreElement(...)");
        return update;
    }
}
