/*
 * Looks up one quo value by code and reports its detail together with whether the user is
 * registered. execute passes the request to fetchQuoValue, which maps the lookup through
 * ToQuoValueResult and turns any failure of that branch into an Error result with ToErrorResult.
 * It then zips that result with the registration flag converted by ToRegistrationState and
 * combines both with CombineToResponse. Lookup failures therefore arrive as data, while a failure
 * of the registration check still ends the Single with an error. The nested types are the request,
 * the response, the Success/Error result pair, the registration flag and the detail copied out of
 * a QuoValue.
 */
package app.usecase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.core.CrashReporter;
import app.core.ExecutionThreads;
import app.core.ThreadedRequestUseCase;
import app.core.UseCase;

import app.model.BalanceJsonKt;
import app.model.LabelOnlyResult;
import app.model.QuoValue;
import app.model.QuoValueCode;
import app.model.QuoValueLabelled;
import app.model.ValueCodeType;

import java.io.Serializable;
import java.net.URL;
import java.util.Date;

import app.entity.QuoValueEntity;

import app.repository.QuoValueLookupRepository;
import app.repository.UserRepository;

public final class GetQuoValueUseCase extends ThreadedRequestUseCase {
    private final QuoValueLookupRepository quoValueRepository;
    private final UserRepository userRepository;
    /**
     * Read through the static getLogging accessor from ToQuoValueResult.
     */
    private final CrashReporter logging;

    public GetQuoValueUseCase(QuoValueLookupRepository quoValueRepository, UserRepository userRepository, CrashReporter crashReporter, ExecutionThreads executionThreads) {
        super(executionThreads);
        Intrinsics.checkNotNullParameter(quoValueRepository, "quoValueRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(crashReporter, "logging");
        Intrinsics.checkNotNullParameter(executionThreads, "executionThreads");
        this.quoValueRepository = quoValueRepository;
        this.userRepository = userRepository;
        this.logging = crashReporter;
    }

    /**
     * The cast requires a GetQuoValueRequest; any other request type fails with ClassCastException
     * before a lookup starts.
     */
    @Override
    public Single execute(UseCase.RequestValues request) {
        return fetchQuoValue((GetQuoValueRequest) request);
    }

    /**
     * onErrorResumeNext sits before zipWith, so it covers the lookup and its mapping but not the
     * registration Single. Both sources must emit before the combiner runs.
     */
    protected Single fetchQuoValue(GetQuoValueRequest getQuoValueRequest) {
        Intrinsics.checkNotNullParameter(getQuoValueRequest, "requestValue");
        // Each call builds a new lookup Single keyed by the request's code.
        Single quoValueSingle = this.quoValueRepository.getQuoValue(getQuoValueRequest.getQvCode());
        ToQuoValueResult toQuoValueResult = new ToQuoValueResult();
        // Example: a value with balance 0 makes ToQuoValueResult throw LabelOnlyResult.
        // onErrorResumeNext replaces it with a Single of Error(that exception), and zipWith waits
        // for isRegistered, say true, then emits a response of that Error plus
        // RegistrationState(true).
        Single zipWith = quoValueSingle.map(value -> mapToResult(toQuoValueResult, value)).onErrorResumeNext(value2 -> mapToSingle(ToErrorResult.INSTANCE, value2)).zipWith(this.userRepository.isRegistered().map(value3 -> mapToRegistrationState(ToRegistrationState.INSTANCE, value3)), (first, second) -> zipToResponse(CombineToResponse.INSTANCE, first, second));
        Intrinsics.checkNotNullExpressionValue(zipWith, "zipWith(...)");
        return zipWith;
    }

    /**
     * The four static helpers below adapt the shared Kotlin function objects to RxJava callbacks;
     * each casts the function's result to the type its stage expects.
     */
    private static final GetQuoValueResult mapToResult(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (GetQuoValueResult) function.invoke(value);
    }

    private static final io.reactivex.SingleSource mapToSingle(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (io.reactivex.SingleSource) function.invoke(value);
    }

    private static final RegistrationState mapToRegistrationState(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (RegistrationState) function.invoke(value);
    }

    private static final GetQuoValueResponse zipToResponse(Function2 function, Object first, Object second) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (GetQuoValueResponse) function.invoke(first, second);
    }

    /**
     * Copies seven fields into a QuoValueDetail. A QuoValue with a null title or franchise fails
     * the detail's non-null checks, and that exception is rethrown by map and becomes an Error
     * result downstream.
     */
    private final QuoValueDetail convertToDetail(QuoValue quoValue) {
        long balance = quoValue.getBalance();
        String title = quoValue.getTitle();
        URL cardImageUrl = quoValue.getCardImageUrl();
        return new QuoValueDetail(balance, title, cardImageUrl, quoValue.getMessage(), quoValue.getFranchiseType(), quoValue.getExpireDate(), quoValue.getKanriCode());
    }

    /**
     * Needs the outer instance for convertToDetail and the logger, so each fetchQuoValue call
     * creates a new one.
     */
    private final class ToQuoValueResult extends Lambda implements Function1 {
        ToQuoValueResult() {
            super(1);
        }

        public final GetQuoValueResult map(QuoValue quoValue) {
            try {
                Intrinsics.checkNotNullParameter(quoValue, "it");
                // Logging runs before the balance check, so values with no balance are logged too;
                // a null from toCharge means nothing is logged.
                QuoValueLabelled charge = BalanceJsonKt.toCharge(quoValue, "GetQuoValueDetail");
                if (charge != null) {
                    GetQuoValueUseCase.getLogging(GetQuoValueUseCase.this).log(charge);
                }
                // Only a positive balance counts as success. Zero or a negative balance throws
                // LabelOnlyResult with AlreadyUsedValueCode, which RxJava delivers as an error to
                // onErrorResumeNext.
                if (quoValue.getBalance() > 0) {
                    return new GetQuoValueResult.Success(GetQuoValueUseCase.this.convertToDetail(quoValue));
                }
                throw new LabelOnlyResult(ValueCodeType.AlreadyUsedValueCode);
            } catch (Throwable thrown) {
                // sneakyThrow never returns normally; the outer throw only lets the method end on
                // every path. The caught throwable, whether LabelOnlyResult or a null-check
                // failure, leaves map unchanged.
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public Object invoke(Object o) {
            return map((QuoValue) o);
        }

        // Rethrows the throwable unwrapped, checked exceptions included.
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Static accessor that ToQuoValueResult uses to reach the private logger.
     */
    public static final CrashReporter getLogging(GetQuoValueUseCase useCase) {
        return useCase.logging;
    }

    /**
     * Request carrying the code to look up; equality and hash come only from the code, and a null
     * code is rejected on construction.
     */
    public static final class GetQuoValueRequest implements UseCase.RequestValues {
        private final QuoValueCode qvCode;

        public GetQuoValueRequest(QuoValueCode quoValueCode) {
            Intrinsics.checkNotNullParameter(quoValueCode, "qvCode");
            this.qvCode = quoValueCode;
        }

        public final QuoValueCode getQvCode() {
            return this.qvCode;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof GetQuoValueRequest)) {
                return false;
            }
            GetQuoValueRequest other = (GetQuoValueRequest) o;
            if (!Intrinsics.areEqual(this.qvCode, other.qvCode)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.qvCode.hashCode();
        }

        @Override
        public String toString() {
            return "Request(qvCode=" + this.qvCode + ")";
        }
    }

    /**
     * Bundles the lookup outcome with the registration flag; hashCode is the result's hash times
     * 31 plus the state's hash, which matches the two-field equals.
     */
    public static final class GetQuoValueResponse implements UseCase.ResponseValue {
        private final GetQuoValueResult quoValueResult;
        private final RegistrationState registrationState;

        public GetQuoValueResponse(GetQuoValueResult getQuoValueResult, RegistrationState registrationState) {
            Intrinsics.checkNotNullParameter(getQuoValueResult, "getQuoValueResult");
            Intrinsics.checkNotNullParameter(registrationState, "registrationState");
            this.quoValueResult = getQuoValueResult;
            this.registrationState = registrationState;
        }

        public final GetQuoValueResult getQuoValueResult() {
            return this.quoValueResult;
        }

        public final RegistrationState getRegistrationState() {
            return this.registrationState;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof GetQuoValueResponse)) {
                return false;
            }
            GetQuoValueResponse other = (GetQuoValueResponse) o;
            if (!Intrinsics.areEqual(this.quoValueResult, other.quoValueResult)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.registrationState, other.registrationState)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.quoValueResult.hashCode() * 31 + this.registrationState.hashCode();
        }

        @Override
        public String toString() {
            return "Response(getQuoValueResult=" + this.quoValueResult + ", registrationState=" + this.registrationState + ")";
        }
    }

    /**
     * Outcome of a lookup: Success with the detail, or Error with the throwable.
     */
    public static abstract class GetQuoValueResult {
        private GetQuoValueResult() {
        }

        /**
         * Subclasses reach the private constructor through this one and pass null, since the
         * marker's value is never read.
         */
        public GetQuoValueResult(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Created by ToQuoValueResult when the looked-up value has a positive balance.
         */
        public static final class Success extends GetQuoValueResult {
            private final QuoValueDetail quoValueDetail;

            public Success(QuoValueDetail quoValueDetail) {
                super(null);
                Intrinsics.checkNotNullParameter(quoValueDetail, "quoValueDetail");
                this.quoValueDetail = quoValueDetail;
            }

            public final QuoValueDetail getQuoValueDetail() {
                return this.quoValueDetail;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Success)) {
                    return false;
                }
                Success other = (Success) o;
                if (!Intrinsics.areEqual(this.quoValueDetail, other.quoValueDetail)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.quoValueDetail.hashCode();
            }

            @Override
            public String toString() {
                return "Success(quoValueDetail=" + this.quoValueDetail + ")";
            }
        }

        /**
         * Created by ToErrorResult for any failure of the lookup or its mapping, including
         * LabelOnlyResult for a value with no balance; equality compares the throwables with
         * equals.
         */
        public static final class Error extends GetQuoValueResult {
            private final Throwable error;

            public Error(Throwable error) {
                super(null);
                Intrinsics.checkNotNullParameter(error, "error");
                this.error = error;
            }

            public final Throwable getError() {
                return this.error;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Error)) {
                    return false;
                }
                Error other = (Error) o;
                if (!Intrinsics.areEqual(this.error, other.error)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.error.hashCode();
            }

            @Override
            public String toString() {
                return "Error(error=" + this.error + ")";
            }
        }
    }

    /**
     * Wraps the Boolean emitted by UserRepository.isRegistered after ToRegistrationState converts
     * it.
     */
    public static final class RegistrationState {
        private final boolean isRegistered;

        public RegistrationState(boolean isRegistered) {
            this.isRegistered = isRegistered;
        }

        public final boolean isRegistered() {
            return this.isRegistered;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RegistrationState)) {
                return false;
            }
            RegistrationState other = (RegistrationState) o;
            return this.isRegistered == other.isRegistered;
        }

        /**
         * Yields 1 when registered and 0 otherwise: true gives 1, which is non-zero and returns 1,
         * and false gives 0, which is returned as is.
         */
        @Override
        public int hashCode() {
            int registered = this.isRegistered ? 1 : 0;
            return registered != 0 ? 1 : registered;
        }

        @Override
        public String toString() {
            return "RegistrationState(isRegistered=" + this.isRegistered + ")";
        }
    }

    /**
     * Snapshot of a QuoValue for display. Title and franchise are required, while imageUrl,
     * message, expire and kanriCode may be null.
     */
    public static final class QuoValueDetail implements Serializable {
        private final long amount;
        private final Date expire;
        private final QuoValueEntity.FranchiseInfo franchise;
        private final URL imageUrl;
        private final String kanriCode;
        private final String message;
        private final String title;

        public QuoValueDetail(long amount, String title, URL imageUrl, String message, QuoValueEntity.FranchiseInfo franchise, Date expire, String kanriCode) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(franchise, "franchise");
            this.amount = amount;
            this.title = title;
            this.imageUrl = imageUrl;
            this.message = message;
            this.franchise = franchise;
            this.expire = expire;
            this.kanriCode = kanriCode;
        }

        public final String getKanriCode() {
            return this.kanriCode;
        }

        public final long getAmount() {
            return this.amount;
        }

        public final String getTitle() {
            return this.title;
        }

        public final URL getImageUrl() {
            return this.imageUrl;
        }

        public final String getMessage() {
            return this.message;
        }

        /**
         * True only when the franchise is the Exclusive kind of FranchiseInfo; any other kind
         * gives false.
         */
        public final boolean isFranchiseOwned() {
            return this.franchise instanceof QuoValueEntity.FranchiseInfo.Exclusive;
        }

        public final Date getExpire() {
            return this.expire;
        }

        public final QuoValueEntity.FranchiseInfo getFranchise() {
            return this.franchise;
        }

        /**
         * Compares all seven fields, and a null nullable field equals only null.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof QuoValueDetail)) {
                return false;
            }
            QuoValueDetail other = (QuoValueDetail) o;
            if (this.amount != other.amount) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.imageUrl, other.imageUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, other.message)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.franchise, other.franchise)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.expire, other.expire)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.kanriCode, other.kanriCode)) {
                return false;
            }
            return true;
        }

        /**
         * Combines the fields with a multiplier of 31 in the order amount, title, imageUrl,
         * message, franchise, expire, kanriCode. Null nullable fields contribute 0, which keeps
         * the hash consistent with equals.
         */
        @Override
        public int hashCode() {
            int result = (Long.hashCode(this.amount) * 31 + this.title.hashCode()) * 31;
            URL url = this.imageUrl;
            result = (result + (url == null ? 0 : url.hashCode())) * 31;
            String text = this.message;
            result = ((result + (text == null ? 0 : text.hashCode())) * 31 + this.franchise.hashCode()) * 31;
            Date date = this.expire;
            result = (result + (date == null ? 0 : date.hashCode())) * 31;
            String code = this.kanriCode;
            return result + (code != null ? code.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "QuoValueDetail(amount=" + this.amount + ", title=" + this.title + ", imageUrl=" + this.imageUrl + ", message=" + this.message + ", franchise="
                    + this.franchise + ", expire=" + this.expire + ", kanriCode=" + this.kanriCode + ")";
        }
    }
}
