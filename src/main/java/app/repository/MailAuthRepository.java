/*
 * Handles mail-based sign-up. sendAuthCode sends requestMailAuth for an address, and
 * registerMailAddress sends registerMember with the address, the auth code, the password, the push
 * device token and the acceptance. After a successful registration the returned wallet code is
 * logged, saved to app settings and sent to analytics before the Completable completes. Both
 * methods expose only completion or error and drop response bodies.
 */
package app.repository;

import app.analytics.AnalyticsWrapper;
import app.api.request.MailAuthApi;
import app.api.request.PassWordProvider;
import app.api.request.PushTokenProvider;
import app.value.AuthCode;
import app.value.WalletCode;
import app.gateway.MailAuthGateway;
import app.model.Acceptance;
import app.model.NonRegisteredMailAddress;
import app.settings.AppSettings;
import timber.log.Timber;
import io.reactivex.Completable;
import io.reactivex.Single;
import jp.calterio.android.quocardpay.data.service.ApiResultMapperKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MailAuthRepository implements MailAuthGateway {
    private final MailAuthApi mailAuthDataStore;
   private final AppSettings appPrefAccessor;
    private final PassWordProvider passWordProvider;
    private final PushTokenProvider pushDeviceTokenProvider;
    private final AnalyticsWrapper analyticsWrapper;

    public MailAuthRepository(MailAuthApi mailAuthDataStore, AppSettings appPrefAccessor, PassWordProvider passWordProvider, PushTokenProvider pushDeviceTokenProvider, AnalyticsWrapper analyticsWrapper) {
        Intrinsics.checkNotNullParameter(mailAuthDataStore, "mailAuthDataStore");
        Intrinsics.checkNotNullParameter(appPrefAccessor, "appPrefAccessor");
        Intrinsics.checkNotNullParameter(passWordProvider, "passWordProvider");
        Intrinsics.checkNotNullParameter(pushDeviceTokenProvider, "pushDeviceTokenProvider");
        Intrinsics.checkNotNullParameter(analyticsWrapper, "analyticsWrapper");
        this.mailAuthDataStore = mailAuthDataStore;
        this.appPrefAccessor = appPrefAccessor;
        this.passWordProvider = passWordProvider;
        this.pushDeviceTokenProvider = pushDeviceTokenProvider;
        this.analyticsWrapper = analyticsWrapper;
    }

    @Override
    public Completable sendAuthCode(NonRegisteredMailAddress mailAddress) {
        Intrinsics.checkNotNullParameter(mailAddress, "mailAddress");
        // ignoreElement discards the value from toApiResult, so the Completable completes on
        // success and carries any error.
        Completable request = ApiResultMapperKt.toApiResult(this.mailAuthDataStore.requestMailAuth(mailAddress)).ignoreElement();
        Intrinsics.checkNotNullExpressionValue(request, "ignoreElement(...)");
        return request;
    }

    @Override
    public Completable registerMailAddress(NonRegisteredMailAddress mailAddress, AuthCode authCode, Acceptance acceptance) {
        Intrinsics.checkNotNullParameter(mailAddress, "mailAddress");
        Intrinsics.checkNotNullParameter(authCode, "authCode");
        Intrinsics.checkNotNullParameter(acceptance, "acceptance");
        // The password and push device token are read here, when the method is called; a later
        // subscription still sends these values.
        Single result = ApiResultMapperKt.toApiResult(mailAuthDataStore.registerMember(mailAddress, authCode, passWordProvider.getPassword(), pushDeviceTokenProvider.getPushDeviceToken(), acceptance));
        ConfirmMailAuthMapper instance = ConfirmMailAuthMapper.instance;
        Function1 consumer = new WalletCodeConsumer();

        // Order matters: map takes out the wallet code, doOnSuccess saves and reports it, and only
        // then does ignoreElement signal completion, so callers see completion after the code is
        // stored. On a failed request neither step runs, and if the consumer throws, the
        // Completable errors.
        Completable ignoreElement = result.map(o -> applyMapper(instance, o)).doOnSuccess(o -> invokeConsumer(consumer, o))
                .ignoreElement();

        Intrinsics.checkNotNullExpressionValue(ignoreElement, "ignoreElement(...)");
        return ignoreElement;
    }

    // Stores the wallet code received after a successful registration and reports it to analytics.
    final class WalletCodeConsumer extends Lambda implements Function1 {
        /**
         * super(1) gives the arity of Kotlin's Lambda base.
         */
        WalletCodeConsumer() {
            super(1);
        }

        /**
         * Reaches settings through the static accessor and analytics through the enclosing
         * instance; invoke casts its input to WalletCode and returns Unit for the Function1
         * contract.
         */
        public final void accept(WalletCode walletCode) {
            Timber.Forest.d("WalletCode: " + walletCode.getValue());
            getAppPrefAccessor(MailAuthRepository.this).setWalletCode(walletCode.getValue());
            analyticsWrapper.sendWalletCode(walletCode);
        }

        @Override
        public Object invoke(Object o) {
            accept((WalletCode) o);
            return Unit.INSTANCE;
        }
    }

    public static final AnalyticsWrapper getAnalyticsWrapper(MailAuthRepository mailAuthRepository) {
        return mailAuthRepository.analyticsWrapper;
    }

    /**
     * Static accessor that WalletCodeConsumer uses to reach the private settings field.
     */
    public static final AppSettings getAppPrefAccessor(MailAuthRepository mailAuthRepository) {
        return mailAuthRepository.appPrefAccessor;
    }

    /**
     * This adapter and invokeConsumer bridge Kotlin Function1 objects to RxJava's map and
     * doOnSuccess, casting the untyped result.
     */
    private static final WalletCode applyMapper(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (WalletCode) tmp0.invoke(p0);
    }

    private static final void invokeConsumer(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }
}
