/*
 * Sends a CampaignUserAttribute for the current wallet to
 * campaignUserDataStore.updateUserAttributes, and reports back only completion or error.
 */
package app.repository;

import app.api.request.CampaignUserDataStore;
import app.api.request.WalletProvider;
import domain.CampaignUserRepo;
import io.reactivex.Completable;
import jp.calterio.android.quocardpay.data.service.ApiResultMapperKt;
import kotlin.jvm.internal.Intrinsics;
import app.model.CampaignUserAttribute;

/**
 * キャンペーンに必要な情報の更新
 */
public final class CampaignUserRepository implements CampaignUserRepo {
  private final WalletProvider walletCodeProvider;

  private final CampaignUserDataStore campaignUserDataStore;

  public CampaignUserRepository(WalletProvider walletCodeProvider, CampaignUserDataStore campaignUserDataStore) {
    Intrinsics.checkNotNullParameter(walletCodeProvider, "walletCodeProvider");
    Intrinsics.checkNotNullParameter(campaignUserDataStore, "campaignUserDataStore");
    this.walletCodeProvider = walletCodeProvider;
    this.campaignUserDataStore = campaignUserDataStore;
  }

  @Override
  public Completable submit(CampaignUserAttribute campaignUserAttribute) {
    Intrinsics.checkNotNullParameter(campaignUserAttribute, "campaignUserAttribute");
    // The wallet is read when submit is called, not on subscription. ignoreElement drops the
    // response body, so callers see only success or the error from the wrapped Single.
    return ApiResultMapperKt.toApiResult(campaignUserDataStore.updateUserAttributes(
            walletCodeProvider.requireCurrentWallet(),
            campaignUserAttribute
    )).ignoreElement();
  }
}
