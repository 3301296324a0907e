/*
 * Fetches the current deals from the deal repository and wraps the emitted list in a
 * GetDealsResponse. buildSingle maps the repository Single through the shared ToDealsResponse
 * instance, and a repository error reaches the subscriber unchanged because no error handling is
 * added.
 */
package app.usecase;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.core.ExecutionThreads;
import app.core.NoRequestThreadedUseCase;
import app.core.UseCase;

import app.repository.DealRepository;

public final class GetDealsUseCase extends NoRequestThreadedUseCase {
    private final DealRepository dealRepository;

    /**
     * A new repository Single is requested each time this is built; nothing is cached in this
     * class.
     */
    @Override
    protected Single buildSingle() {
        Single dealsSingle = this.dealRepository.getDeals();
        ToDealsResponse toDealsResponse = ToDealsResponse.INSTANCE;
        Single responseSingle = dealsSingle.map(value -> mapToDealsResponse(toDealsResponse, value));
        Intrinsics.checkNotNullExpressionValue(responseSingle, "map(...)");
        return responseSingle;
    }

    public GetDealsUseCase(DealRepository dealRepository, ExecutionThreads executionThreads) {
        super(executionThreads);
        Intrinsics.checkNotNullParameter(dealRepository, "dealRepository");
        Intrinsics.checkNotNullParameter(executionThreads, "executionThreads");
        this.dealRepository = dealRepository;
    }

    /**
     * Adapts the Kotlin Function1 to RxJava's mapper and casts the returned value to
     * GetDealsResponse; the function must not be null.
     */
    private static final GetDealsResponse mapToDealsResponse(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (GetDealsResponse) function.invoke(value);
    }

    /**
     * Value wrapper for the deal list; two responses are equal when their lists are equal by
     * List.equals.
     */
    public static final class GetDealsResponse implements UseCase.ResponseValue {
        private final List deals;

        public GetDealsResponse(List deals) {
            Intrinsics.checkNotNullParameter(deals, "deals");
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
            if (!Intrinsics.areEqual(this.deals, other.deals)) {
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
