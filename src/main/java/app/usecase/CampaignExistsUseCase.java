/*
 * Reports whether the campaign list from CampaignRepository holds any campaign whose id is missing
 * from the ids that AppSettings stores as last listed. createSingle takes the repository's Single
 * of campaigns and maps it through a local mapper. The mapper collects each campaign's id value
 * and checks that set against getLastListedCampaignIds2 on the settings held in appPrefAccessor.
 * The answer is wrapped in CampaignExistsResponse, and an empty list always gives false.
 * ExecutionThreads is only handed to the superclass constructor.
 */
package app.usecase;

import io.reactivex.Single;

import app.core.ExecutionThreads;
import app.core.ThreadedSingleUseCase;
import app.core.UseCase;
import app.model.CampaignInfo;
import app.repository.CampaignRepository;
import app.settings.AppSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CampaignExistsUseCase extends ThreadedSingleUseCase {

    /**
     * Immutable result holding one flag, and equality and hash depend on that flag alone.
     */
    public static final class CampaignExistsResponse implements UseCase.ResponseValue {
        private final boolean existsNewCampaign;

        public CampaignExistsResponse(boolean existsNewCampaign) {
            this.existsNewCampaign = existsNewCampaign;
        }

        public final boolean getExistsNewCampaign() {
            return this.existsNewCampaign;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CampaignExistsResponse)) {
                return false;
            }
            return this.existsNewCampaign == ((CampaignExistsResponse) obj).existsNewCampaign;
        }

        /**
         * Hash is 1 for true and 0 for false, so equal responses hash alike.
         */
        @Override
        public int hashCode() {
            int exists = this.existsNewCampaign ? 1 : 0;
            return exists != 0 ? 1 : exists;
        }

        @Override
        public String toString() {
            return "Response(existsNewCampaign=" + this.existsNewCampaign + ")";
        }
    }

    /**
     * Read inside the mapper each time a list arrives, so the stored id set used is the one
     * current at mapping time, not at construction.
     */
    private final AppSettings appPrefAccessor;
    private final CampaignRepository campaignRepository;

    /**
     * Throws if any argument is null.
     */
    public CampaignExistsUseCase(CampaignRepository campaignRepository, AppSettings appSettings, ExecutionThreads executionThreads) {
        super(executionThreads);
        Intrinsics.checkNotNullParameter(campaignRepository, "campaignRepository");
        Intrinsics.checkNotNullParameter(appSettings, "appPrefAccessor");
        Intrinsics.checkNotNullParameter(executionThreads, "executionThreads");
        this.campaignRepository = campaignRepository;
        this.appPrefAccessor = appSettings;
    }

    /**
     * Static accessor that lets the local mapper class reach appPrefAccessor through the enclosing
     * instance.
     */
    public static final AppSettings getAppPrefAccessor(CampaignExistsUseCase useCase) {
        return useCase.appPrefAccessor;
    }

    /**
     * Throws on a null mapper, then invokes it on the emitted value and casts the result.
     */
    private static final CampaignExistsResponse applyMapper(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (CampaignExistsResponse) mapper.invoke(value);
    }

    @Override
    protected Single createSingle() {
        // The repository is asked for campaigns once per createSingle call.
        Single campaigns = this.campaignRepository.getCampaigns();
        final class CampaignListMapper extends Lambda implements Function1 {
            CampaignListMapper() {
                super(1);
            }

            /**
             * Example: campaigns with id values a and b checked against a stored set {a} give
             * true, because b is missing; against {a, b, c} they give false. Only listed ids
             * absent from storage matter, so stored ids that are no longer listed do not change
             * the result.
             */
            public final CampaignExistsResponse map(List list) {
                Intrinsics.checkNotNullParameter(list, "campaigns");
                boolean existsNewCampaign = false;
                // An empty list skips the lookup and yields false, whatever the stored set holds.
                if (!list.isEmpty()) {
                    Iterable iterable = list;
                    // Sized to the list's own size, because a List is a Collection; 10 is only the
                    // fallback for other iterables.
                    ArrayList campaignIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        campaignIds.add(((CampaignInfo) it.next()).getCampaignId().getValue());
                    }
                    // containsAll compares by equals, so the stored set must hold the same type of
                    // value that getValue returns.
                    if (!getAppPrefAccessor(CampaignExistsUseCase.this).getLastListedCampaignIds2().containsAll(campaignIds)) {
                        existsNewCampaign = true;
                    }
                }
                return new CampaignExistsResponse(existsNewCampaign);
            }

            @Override
            public Object invoke(Object value) {
                return map((List) value);
            }
        }
        Function1 mapper = new CampaignListMapper();
        // Each emitted list goes through applyMapper, and an error from the repository's Single
        // passes through map unchanged.
        Single response = campaigns.map(value -> applyMapper(mapper, value));
        Intrinsics.checkNotNullExpressionValue(response, "map(...)");
        return response;
    }
}
