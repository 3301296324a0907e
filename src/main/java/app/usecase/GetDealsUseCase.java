package app.usecase;

import fb.l_2;

import g7.o_2;

import gb.s_2;

import java.util.List;

import app.core.ExecutionThreads;
import app.core.NoRequestThreadedUseCase;
import app.core.UseCase;

import repository.DealRepository;

/**
 * Loads all deals and wraps the list in a response; no request input is needed.
 */
public final class GetDealsUseCase extends NoRequestThreadedUseCase {
    private final DealRepository dealRepository;

    @Override
    protected o_2 buildSingle() {
        o_2 dealsSingle = this.dealRepository.getDeals();
        ToDealsResponse toDealsResponse = ToDealsResponse.INSTANCE;
        // Repository errors pass through unchanged; an empty deal list still gives a response.
        o_2 responseSingle = dealsSingle.l(value -> mapToDealsResponse(toDealsResponse, value));
        s_2.e(responseSingle, "map(...)");
        return responseSingle;
    }

    public GetDealsUseCase(DealRepository dealRepository, ExecutionThreads executionThreads) {
        super(executionThreads);
        s_2.f(dealRepository, "dealRepository");
        s_2.f(executionThreads, "executionThreads");
        this.dealRepository = dealRepository;
    }

    private static final GetDealsResponse mapToDealsResponse(l_2 function, Object value) {
        s_2.f(function, "$tmp0");
        return (GetDealsResponse) function.invoke(value);
    }

    /**
     * Response holding the deals list, which must be non-null but may be empty.
     */
    public static final class GetDealsResponse implements UseCase.ResponseValue {
        private final List deals;

        public GetDealsResponse(List deals) {
            s_2.f(deals, "deals");
            this.deals = deals;
        }

        public final List getDeals() {
            return this.deals;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof GetDealsResponse)) {
                return false;
            }
            GetDealsResponse other = (GetDealsResponse) o;
            if (!s_2.a(this.deals, other.deals)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.deals.hashCode();
        }

        @Override
        public String toString() {
            return "Response(deals=" + this.deals + ")";
        }
    }
}
