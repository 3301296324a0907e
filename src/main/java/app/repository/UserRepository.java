/*
 * Handles user-level requests for the current wallet through CardApi, plus a local registration
 * check. Most methods read the wallet from walletCodeProvider at call time and send one request
 * wrapped by ApiResultMapperKt.toApiResult. Each then either maps the response with UserMapper or
 * drops it with ignoreElement. deleteUser clears AppSettings through UpdateUserCallback once its
 * request succeeds. isRegistered checks for a current wallet on each subscription and logs the
 * wallet to analytics when one is present.
 */
package app.repository;

import app.analytics.AnalyticsWrapper;
import app.api.request.CardApi;
import app.api.request.WalletProvider;
import domain.UserRepo;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import java.util.Date;
import jp.calterio.android.quocardpay.data.datastore.response.GetUserResponse;
import jp.calterio.android.quocardpay.data.datastore.response.UpdateUserResponse;
import jp.calterio.android.quocardpay.data.service.ApiResultMapperKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.Acceptance;
import app.model.UserInfo;
import app.settings.AppSettings;
import app.value.PushDeviceToken;
import app.value.WalletCode;

public final class UserRepository implements UserRepo {
  private final WalletProvider walletCodeProvider;

  private final CardApi userDataStore;

  private final AppSettings appPrefAccessor;

  private final AnalyticsWrapper analyticsWrapper;

  public UserRepository(WalletProvider walletCodeProvider,
      CardApi userDataStore,
      AppSettings appPrefAccessor,
      AnalyticsWrapper analyticsWrapper) {
    Intrinsics.checkNotNullParameter(walletCodeProvider, "walletCodeProvider");
    Intrinsics.checkNotNullParameter(userDataStore, "userDataStore");
    Intrinsics.checkNotNullParameter(appPrefAccessor, "appPrefAccessor");
    Intrinsics.checkNotNullParameter(analyticsWrapper, "analyticsWrapper");
    this.walletCodeProvider = walletCodeProvider;
    this.userDataStore = userDataStore;
    this.appPrefAccessor = appPrefAccessor;
    this.analyticsWrapper = analyticsWrapper;
  }

  @Override
  public Completable sendWalletCode(WalletCode wCode) {
    Intrinsics.checkNotNullParameter(wCode, "wCode");
    // The given wallet code is sent as is, instead of the current wallet, and the getCardInfo
    // response is dropped.
    return ApiResultMapperKt.toApiResult(userDataStore.getCardInfo(wCode)).ignoreElement();
  }

  @Override
  public Single<UserInfo> getUserInfo() {
    Function1 mapper = UserMapper.INSTANCE;
    // UserMapper casts the removeCard response to GetUserResponse and converts it through an
    // entity to UserInfo.
    return ApiResultMapperKt.toApiResult(userDataStore.removeCard(walletCodeProvider.requireCurrentWallet()))
        .map(o -> (UserInfo) mapper.invoke(o));
  }

  @Override
  public Completable deleteUser(Date today) {
    Intrinsics.checkNotNullParameter(today, "today");
    Function1 callback = new UpdateUserCallback();
    Single single = ApiResultMapperKt.toApiResult(userDataStore.registerCard(walletCodeProvider.requireCurrentWallet(),
      today));
    // doOnSuccess runs the callback before completion is signalled, so settings are cleared only
    // when the request succeeds; on error they are kept.
    return single.doOnSuccess(o -> callback.invoke(o)).ignoreElement();
  }

  @Override
  public Single<Boolean> isRegistered() {
    return Single.create(new SingleOnSubscribe<Boolean>() {
      @Override
      public final void subscribe(SingleEmitter<Boolean> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // The wallet is read on every subscription, not when isRegistered is called; a null wallet
        // means not registered.
        WalletCode walletCode = walletCodeProvider.getCurrentWallet();
        Object trackedWalletCode;
        if (walletCode != null) {
        // Analytics logging happens only when a wallet exists, as a side effect of the check.
        trackWalletCode(walletCode);
        trackedWalletCode = walletCode;
        } else {
        trackedWalletCode = null;
        }

        // Emits true when a wallet code was found and false otherwise.
        Boolean hasWalletCode = trackedWalletCode != null;
        emitter.onSuccess(hasWalletCode);
      }
    });
  }

  @Override
  public Completable registerPushToken(PushDeviceToken pushDeviceToken) {
    Intrinsics.checkNotNullParameter(pushDeviceToken, "pushDeviceToken");
    // Both registerPushToken and submitAcceptance send one value together with the current wallet
    // and keep only completion.
    return ApiResultMapperKt.toApiResult(userDataStore.updatePushToken(walletCodeProvider.requireCurrentWallet(), pushDeviceToken)).ignoreElement();
  }

  @Override
  public Completable submitAcceptance(Acceptance acceptance) {
    Intrinsics.checkNotNullParameter(acceptance, "acceptance");
    return ApiResultMapperKt.toApiResult(userDataStore.updateMailMagazine(walletCodeProvider.requireCurrentWallet(), acceptance)).ignoreElement();
  }

  private final void trackWalletCode(WalletCode walletCode) {
    this.analyticsWrapper.logWalletCode(walletCode);
  }

  final class UpdateUserCallback extends Lambda implements Function1 {
    UpdateUserCallback() {
      super(1);
    }

    public Object invoke(Object o) {
      this.clearPrefs((UpdateUserResponse)o);
      return Unit.INSTANCE;
    }

    public final void clearPrefs(UpdateUserResponse response) {
      // The response is not inspected; any success clears all app settings.
      UserRepository.this.appPrefAccessor.clear();
    }
  }

  static final class UserMapper extends Lambda implements Function1 {
    static final UserMapper INSTANCE = new UserMapper();

    UserMapper() {
      super(1);
    }

    @Override
    public Object invoke(Object o) {
      return toUser((GetUserResponse) o);
    }

    /**
     * Holds no state and is shared through INSTANCE; the conversion goes from response to entity
     * to UserInfo.
     */
    public final UserInfo toUser(GetUserResponse it) {
      Intrinsics.checkNotNullParameter(it, "it");
        return it.toEntity().toUserInfo();
    }
  }
}
