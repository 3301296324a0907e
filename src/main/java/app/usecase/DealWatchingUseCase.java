/*
 * Builds a DealWatchingResponse from two chained lookups: first the one-time code for the current
 * time, then the deals for a reference time taken from that code. createSingle fetches the code
 * and flatMaps it through a local mapper. The mapper creates a DealWatchingInfo from the code's
 * creation time and asks dealRepository for deals at the info's reference time. It then maps each
 * deal list through DealWatchingInfoMapper to record the count. The deal Observable is reduced
 * with singleOrError, so the result stands for exactly one emitted list.
 */
package app.usecase;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import app.core.DateProvider;
import app.core.ExecutionThreads;
import app.core.ThreadedSingleUseCase;
import app.core.UseCase;
import app.model.DealWatchingInfo;
import app.model.OneTimeCode;
import app.repository.DealRepository;
import app.repository.OneTimeCodeRepository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DealWatchingUseCase extends ThreadedSingleUseCase {

    /**
     * Pairs the code with the watching info, and both are required to be non-null. Equality uses
     * both fields, and the hash combines them with multiplier 31, code first.
     */
    public static final class DealWatchingResponse implements UseCase.ResponseValue {
        private final DealWatchingInfo dealWatchingInfo;
        private final OneTimeCode oneTimeCode;

        public DealWatchingResponse(OneTimeCode oneTimeCode, DealWatchingInfo dealWatchingInfo) {
            Intrinsics.checkNotNullParameter(oneTimeCode, "oneTimeCode");
            Intrinsics.checkNotNullParameter(dealWatchingInfo, "dealWatchingInfo");
            this.oneTimeCode = oneTimeCode;
            this.dealWatchingInfo = dealWatchingInfo;
        }

        public final DealWatchingInfo getDealWatchingInfo() {
            return this.dealWatchingInfo;
        }

        public final OneTimeCode getOneTimeCode() {
            return this.oneTimeCode;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DealWatchingResponse)) {
                return false;
            }
            DealWatchingResponse dealWatchingResponse = (DealWatchingResponse) obj;
            return Intrinsics.areEqual(this.oneTimeCode, dealWatchingResponse.oneTimeCode) && Intrinsics.areEqual(this.dealWatchingInfo, dealWatchingResponse.dealWatchingInfo);
        }

        @Override
        public int hashCode() {
            return (this.oneTimeCode.hashCode() * 31) + this.dealWatchingInfo.hashCode();
        }

        @Override
        public String toString() {
            return "Response(oneTimeCode=" + this.oneTimeCode + ", dealWatchingInfo=" + this.dealWatchingInfo + ")";
        }
    }

    /**
     * Invoked once per createSingle call to choose the time passed to the code lookup.
     */
    private final DateProvider currentTime;
    private final DealRepository dealRepository;
    private final OneTimeCodeRepository onetimeCodeRepository;

    public DealWatchingUseCase(DealRepository dealRepository, OneTimeCodeRepository onetimeCodeRepository, DateProvider dateProvider, ExecutionThreads executionThreads) {
        super(executionThreads);
        Intrinsics.checkNotNullParameter(dealRepository, "dealRepository");
        Intrinsics.checkNotNullParameter(onetimeCodeRepository, "onetimeCodeRepository");
        Intrinsics.checkNotNullParameter(dateProvider, "currentTime");
        Intrinsics.checkNotNullParameter(executionThreads, "executionThreads");
        this.dealRepository = dealRepository;
        this.onetimeCodeRepository = onetimeCodeRepository;
        this.currentTime = dateProvider;
    }

    /**
     * Static accessor that lets the local mapper class reach dealRepository.
     */
    public static final DealRepository getDealRepository(DealWatchingUseCase useCase) {
        return useCase.dealRepository;
    }

    /**
     * Throws on a null mapper. The mapper's result is cast to SingleSource.
     */
    private static final SingleSource applyMapper(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (SingleSource) mapper.invoke(value);
    }

    @Override
    protected Single createSingle() {
        // The current time is read when createSingle runs, not when the Single is subscribed.
        Single oneTimeCodeSingle = this.onetimeCodeRepository.getOneTimeCode(this.currentTime.invoke());
        final class DealWatchingMapper extends Lambda implements Function1 {
            DealWatchingMapper() {
                super(1);
            }

            /**
             * Same invoke-and-cast pattern as applyMapper, but it yields the final
             * DealWatchingResponse.
             */
            private static final DealWatchingResponse applyResponseMapper(Function1 mapper, Object value) {
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return (DealWatchingResponse) mapper.invoke(value);
            }

            public final SingleSource map(OneTimeCode oneTimeCode) {
                Intrinsics.checkNotNullParameter(oneTimeCode, "code");
                // The info is built from the code's creation time, and its reference time is what
                // the deal query below uses.
                DealWatchingInfo dealWatchingInfo = DealWatchingInfo.DealWatchingInfoCompanion.createOneHourBefore$default(DealWatchingInfo.Companion, oneTimeCode.getCreateTime(), 0, 2, null);
                // A new deal query is issued for each code the outer Single emits.
                Observable deals = getDealRepository(DealWatchingUseCase.this).getDeals(dealWatchingInfo.getReferenceTime());
                Function1 mapper = new DealWatchingInfoMapper(dealWatchingInfo, oneTimeCode);
                // singleOrError fails if deals completes with no list or emits more than one; with
                // exactly one list, the response carries that list's size.
                return deals.map(value -> applyResponseMapper(mapper, value)).singleOrError();
            }

            @Override
            public Object invoke(Object value) {
                return map((OneTimeCode) value);
            }
        }
        Function1 mapper = new DealWatchingMapper();
        // flatMap waits for the code before starting the deal query, and an error in either step
        // ends the Single with that error.
        Single response = oneTimeCodeSingle.flatMap(value -> applyMapper(mapper, value));
        Intrinsics.checkNotNullExpressionValue(response, "flatMap(...)");
        return response;
    }
}
