/*
 * Enters a campaign through the campaign repository and wraps the resulting CampaignEntryResult in
 * a Response. The caller supplies a Request holding the CampaignInfo. executeUseCase reads it,
 * passes it to enterCampaign and maps the emitted result. Request and Response are immutable
 * holders whose equality, hash and string form depend only on their single field.
 */
package app.usecase;

import io.reactivex.Single;

import app.core.ExecutionThreads;
import app.core.RequestSingleUseCase;
import app.core.UseCase.RequestValues;
import app.core.UseCase.ResponseValue;

import app.model.CampaignEntryResult;
import app.model.CampaignInfo;

import app.repository.CampaignRepository;

import kotlin.jvm.internal.Intrinsics;

public final class GetCampaignEntry extends RequestSingleUseCase<
        GetCampaignEntry.Request, GetCampaignEntry.Response> {

    private final CampaignRepository campaignRepository;


    public GetCampaignEntry(CampaignRepository campaignRepository,
                            ExecutionThreads executionThreads) {
        super(executionThreads);

        this.campaignRepository = campaignRepository;
    }


    @Override
    protected Single<Response> executeUseCase(Request requestValue) {
        // The repository's Single is returned as built. map wraps its success value, and any error
        // reaches the subscriber unchanged.
        Single<Response> ret = campaignRepository.enterCampaign(requestValue.getCampaign())
                .map(it -> new Response(it));
        return ret;
    }



    public static final class Request implements RequestValues {
        private final CampaignInfo campaign;

        public Request(CampaignInfo campaign) {
            this.campaign = campaign;
        }

        public CampaignInfo getCampaign() {
            return this.campaign;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof Request)) {
                return false;
            } else {
                Request other = (Request)o;
                // Intrinsics.areEqual compares with equals and treats two nulls as equal, so two
                // Requests holding equal CampaignInfo values are equal even when they are
                // different objects.
                if (!Intrinsics.areEqual(this.campaign, other.campaign)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            // Delegates to the campaign's own hash, which matches equals because equals compares
            // only that field.
            return this.campaign.hashCode();
        }

        public String toString() {
            return "Request(campaign=" + this.campaign + ")";
        }
    }

    public static final class Response implements ResponseValue {
        private final CampaignEntryResult entryResult;

        public Response(CampaignEntryResult entryResult) {
            this.entryResult = entryResult;
        }

        public CampaignEntryResult getEntryResult() {
            return this.entryResult;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof Response)) {
                return false;
            } else {
                Response other = (Response)o;
                // This uses the same single-field equality as Request, so two Responses match when
                // their entry results are equal.
                if (!Intrinsics.areEqual(this.entryResult, other.entryResult)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            return this.entryResult.hashCode();
        }

        public String toString() {
            return "Response(entryResult=" + this.entryResult + ")";
        }
    }
}
