/*
 * Exposes campaigns for the wallet returned by walletCodeProvider: getCampaigns fetches the list,
 * and enterCampaign applies to one campaign by its id. Each method asks the provider for the
 * current wallet when it is called and passes that wallet to campaignDataStore. The request is
 * wrapped with ApiResultMapperKt.toApiResult, and the response goes through a shared singleton
 * mapper. CampaignListMapper turns each entity of the list response into a CampaignInfo, and
 * CampaignEntryMapper turns the entry response into a CampaignEntryResult.
 */
package app.repository;

import app.api.request.CampaignDataStore;
import app.api.request.WalletProvider;
import domain.CampaignRepo;
import app.entity.CampaignEntity;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import jp.calterio.android.quocardpay.data.datastore.response.EntryCampaignResponse;
import jp.calterio.android.quocardpay.data.datastore.response.GetCampaignsResponse;
import jp.calterio.android.quocardpay.data.service.ApiResultMapperKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.CampaignEntryResult;
import app.model.CampaignInfo;

public final class CampaignRepository implements CampaignRepo {
  private final WalletProvider walletCodeProvider;

  private final CampaignDataStore campaignDataStore;

  public CampaignRepository(WalletProvider walletCodeProvider, CampaignDataStore campaignDataStore) {
    Intrinsics.checkNotNullParameter(walletCodeProvider, "walletCodeProvider");
    Intrinsics.checkNotNullParameter(campaignDataStore, "campaignDataStore");
    this.walletCodeProvider = walletCodeProvider;
    this.campaignDataStore = campaignDataStore;
  }

  @Override
  public Single<List<CampaignInfo>> getCampaigns() {
    Function1 mapper = CampaignListMapper.INSTANCE;
    // requireCurrentWallet runs when getCampaigns is called, not when the Single is subscribed, so
    // the wallet is fixed at call time.
    return ApiResultMapperKt.toApiResult(campaignDataStore.fetchCampaign(walletCodeProvider.requireCurrentWallet()))
            .map(o -> (List<CampaignInfo>) mapper.invoke(o));
  }

  @Override
  public Single<CampaignEntryResult> enterCampaign(CampaignInfo campaign) {
    Intrinsics.checkNotNullParameter(campaign, "campaign");
    Function1 mapper = CampaignEntryMapper.INSTANCE;
    // Only the campaign id is sent; no other field of the CampaignInfo is used for the request.
    return ApiResultMapperKt.toApiResult(campaignDataStore.applyCampaign(
            walletCodeProvider.requireCurrentWallet(),
            campaign.getCampaignId()
    )).map(o -> (CampaignEntryResult) mapper.invoke(o));
    }

  /**
   * Holds no state, so the single shared INSTANCE serves every call; invoke only casts its
   * argument and delegates to toCampaignList.
   */
  static final class CampaignListMapper extends Lambda implements Function1 {
static final CampaignListMapper INSTANCE = new CampaignListMapper();
    CampaignListMapper() {
      super(1);
    }

    public Object invoke(Object o) {
      return this.toCampaignList((GetCampaignsResponse)o);
    }

    public final List<CampaignInfo> toCampaignList(GetCampaignsResponse res) {
      Intrinsics.checkNotNullParameter(res, "res");
      Iterable<CampaignEntity> entities = (Iterable)res.toEntityList();
      // The list is presized to the entity count when toEntityList yields a Collection, and to 10
      // otherwise; an empty response gives an empty list.
      Collection<CampaignInfo> campaigns = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));

      for (CampaignEntity entity : entities) {
        campaigns.add(entity.toCampaign());
      }

      // The list built here is handed to kotlin.collections.CollectionsKt.toList, and the method returns what that call gives
      // back.
      return kotlin.collections.CollectionsKt.toList(campaigns);
    }
  }

  static final class CampaignEntryMapper extends Lambda implements Function1 {
static final CampaignEntryMapper INSTANCE = new CampaignEntryMapper();
    CampaignEntryMapper() {
      super(1);
    }

    public Object invoke(Object o) {
      return this.toCampaign((EntryCampaignResponse)o);
    }

    /**
     * Converts in two steps, response to entity and entity to result, without inspecting or
     * filtering the response.
     */
    public final CampaignEntryResult toCampaign(EntryCampaignResponse it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.toEntity().toResult();
    }
  }
}
