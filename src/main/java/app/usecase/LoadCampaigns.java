/*
 * Fetches the campaign list from the repository, records the set of their ids in the app settings,
 * and returns the list wrapped in a Response. The id recording happens in doOnSuccess, ahead of
 * map. The settings are therefore updated before the subscriber sees the result, and not at all
 * when the fetch fails. Response equality, hash and string form depend only on the list.
 */
package app.usecase;

import io.reactivex.Single;

import app.core.ExecutionThreads;
import app.core.SingleUseCase;
import app.core.UseCase.ResponseValue;

import app.model.CampaignInfo;

import app.settings.AppSettings;

import app.repository.CampaignRepository;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Loads the list of campaigns.
 */
public final class LoadCampaigns extends SingleUseCase<LoadCampaigns.Response> {
    private final CampaignRepository campaignRepository;

    private final AppSettings appPrefAccessor;


    public LoadCampaigns(CampaignRepository campaignRepository,
                         AppSettings appPrefAccessor,
                         ExecutionThreads executionThreads) {
        super(executionThreads);

        this.campaignRepository = campaignRepository;
        this.appPrefAccessor = appPrefAccessor;
    }

    @Override
    protected Single<Response> buildUseCaseSingle() {
        // remember the ids of the loaded campaigns
        Single<List<CampaignInfo>> storedCampaigngs = campaignRepository.getCampaigns()
                .doOnSuccess(campaigns -> {
                    // collectionSizeOrDefault returns the list's size here because a List is a
                    // Collection; the fallback of 10 applies only to other iterables. This sizes
                    // the ArrayList for one id per campaign.
                    Collection campaignIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(
                            campaigns, 10));

                    for (CampaignInfo campaignInfo : campaigns) {
                        campaignIds.add(campaignInfo.getCampaignId().getValue());
                    }

                    // Converting to a set drops repeated ids: the ids a, b, a give the set {a, b}.
                    // An empty campaign list yields an empty set, which is still passed to the
                    // settings.
                    Set ids = CollectionsKt.toSet(campaignIds);
                    // This is called once per successful fetch, with the ids of that fetch only.
                    appPrefAccessor.setLastListedCampaignIds(ids);
                });

        // For the same emission, map runs after doOnSuccess, so the returned list is the one whose
        // ids were just recorded.
        Single<Response> ret = storedCampaigngs.map(campaigns -> toResponse(campaigns));
        return ret;
    }

    private Response toResponse(List campaigns) {
        return new Response(campaigns);
    }

    public static final class Response implements ResponseValue {
        private final List<CampaignInfo> campaigns;

        public Response(List<CampaignInfo> campaigns) {
            this.campaigns = campaigns;
        }

        public List<CampaignInfo> getCampaigns() {
            return this.campaigns;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof Response)) {
                return false;
            } else {
                Response other = (Response)o;
                // List equality compares elements in order, so the same campaigns in a different
                // order make unequal Responses.
                if (!Intrinsics.areEqual(this.campaigns, other.campaigns)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            return this.campaigns.hashCode();
        }

        public String toString() {
            return "Response(campaigns=" + this.campaigns + ")";
        }
    }
}
