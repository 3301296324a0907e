/*
 * OkHttp interceptor that rebuilds each request through buildHeader and sends it up to maxRetries
 * times, sleeping before each attempt after the first. executeWithRetry builds a lazy Kotlin
 * sequence over attempt numbers 0 until maxRetries. Each number is mapped through RetryDelayStep
 * for the sleep and AttemptFunction for the call, and the loop pulls from the sequence until a
 * Success or Cancel appears. AttemptFunction records each caught exception in a shared ObjectRef,
 * and that is what gets thrown on a cancel or after the last failure. The Companion hands out two
 * lazily created NetworkErrorException instances that CancellationRethrower treats as stopping
 * errors.
 */
package jp.calterio.android.quocardpay.data.service;

import android.accounts.NetworkErrorException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import kotlin.ranges.RangesKt;

import app.error.FormatUtilKt;
import app.error.NetworkStateChecker;

import kotlin.Unit;

/**
 * OkHttpのInterceptorとして実装したリトライ機能。<p>
 *
 * 例外が発生した場合、キャンセル系の例外を除いてリトライする。
 *
 * */
public final class RetryInterceptor implements Interceptor {

    public static final Companion Companion = new Companion(null);

    /**
     * kotlin.lazy defaults to synchronized initialization, so every caller gets the same instance.
     * CancellationRethrower relies on matching that instance.
     */
    private static final kotlin.Lazy networkUnavailableError = kotlin.LazyKt.lazy(NetworkUnavailableErrorSupplier.INSTANCE);
    private static final kotlin.Lazy airplaneModeError = kotlin.LazyKt.lazy(AirplaneModeErrorSupplier.INSTANCE);

    private final NetworkStateChecker client;
    /**
     * Both delays are passed, with the attempt number, to weightedSum to get the sleep length.
     */
    private final long initialDelayMs;
    private final long maxDelayMs;
    /**
     * Counts total attempts, not retries after the first: 3 gives attempts 0, 1 and 2.
     */
    private final int maxRetries;

    private final Function1 buildHeader;

    public RetryInterceptor(
            NetworkStateChecker client,
            long initialDelayMs,
            long maxDelayMs,
            int maxRetries,
            Function1 buildHeader) {
        Intrinsics.checkNotNullParameter(buildHeader, "buildHeader");
        this.client = client;
        this.initialDelayMs = initialDelayMs;
        this.maxDelayMs = maxDelayMs;
        this.maxRetries = maxRetries;
        this.buildHeader = buildHeader;
    }

    public RetryInterceptor(
            NetworkStateChecker client,
            long initialDelayMs,
            long maxDelayMs,
            int maxRetries,
            Function1 buildHeader,
            int mask,
            DefaultConstructorMarker marker) {
        // Bits of mask choose defaults: 1 sets client to null, 2 and 4 set the two delays to 1000
        // ms, and 8 sets maxRetries to 3. For example, mask 14 keeps only client and buildHeader
        // as passed.
        this(
                (mask & 1) != 0 ? null : client,
                (mask & 2) != 0 ? 1000L : initialDelayMs,
                (mask & 4) != 0 ? 1000L : maxDelayMs,
                (mask & 8) != 0 ? 3 : maxRetries,
                buildHeader);
    }

    private final void sleepWithBackoff(int attempt) {
        try {
            // An interrupt here is rethrown as the InterruptedException itself. It is raised
            // inside the sequence's next(), outside AttemptFunction's try, so it leaves
            // executeWithRetry directly.
            Thread.sleep(FormatUtilKt.weightedSum(attempt, initialDelayMs, maxDelayMs));
        } catch (InterruptedException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        final Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // buildHeader must return a Request.Builder. The built request replaces the original for
        // every attempt, and the original serves only as its template.
        Request requestWithHeader = ((Request.Builder) buildHeader.invoke(builder)).build();

        // Passed as preCheck, so it runs before every attempt. Anything it threw would be caught
        // and checked like a network error.
        final class PreCheck extends Lambda implements kotlin.jvm.functions.Function0 {
            public final void runPreCheck() {
                // クライアントを参照するのみで、判定は行わない
                NetworkStateChecker checker = client;
            }

            PreCheck() {
                super(0);
            }

            @Override
            public Object invoke() {
                runPreCheck();
                return Unit.INSTANCE;
            }
        }

        // The cast holds because ProceedFunction returns the chain's Response. Failures reach
        // OkHttp as the exception an attempt caught.
        return (Response)
                executeWithRetry(
                        new PreCheck(),
                        new ProceedFunction(chain, requestWithHeader),
                        CancellationRethrower.INSTANCE);
    }

    public final Object executeWithRetry(kotlin.jvm.functions.Function0 preCheck, Function1 process, Function1 errorCheck) {
        Intrinsics.checkNotNullParameter(preCheck, "preCheck");
        Intrinsics.checkNotNullParameter(process, "process");
        Intrinsics.checkNotNullParameter(errorCheck, "errorCheck");

        // AttemptFunction writes it on every caught exception, so it holds the most recent one. It
        // stays null while no attempt has failed.
        ObjectRef errorRef = new ObjectRef();

        // 2回目以降の試行の前に待機する
        final class RetryDelayStep extends Lambda implements Function1 {
            public final Integer delayBeforeAttempt(int attempt) {
                // Attempt 0 runs at once. With maxRetries 3 there are two sleeps, before attempts
                // 1 and 2, and none after the last failure.
                if (attempt != 0) {
                    sleepWithBackoff(attempt);
                }
                return attempt;
            }

            RetryDelayStep() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                return delayBeforeAttempt(((Number) o).intValue());
            }
        }

        // リトライ実行 (リトライ回数内で成功またはキャンセルされるまで)
        Iterator iterates =
                kotlin.sequences.SequencesKt.map(
                                kotlin.sequences.SequencesKt.map(
                                        kotlin.collections.CollectionsKt.asSequence(RangesKt.until(0, maxRetries)),
                                        new RetryDelayStep()),
                                new AttemptFunction(preCheck, process, errorRef, errorCheck))
                        .iterator();
        // The sequence is lazy, so each next() performs one sleep and one attempt. Returning or
        // throwing here leaves the remaining attempts unrun, while a Failure result just continues
        // the loop.
        while (iterates.hasNext()) {
            Object r = iterates.next();
            if (r instanceof Result.Success || r instanceof Result.Cancel) {
                Result.Success success = r instanceof Result.Success ? (Result.Success) r : null;
                if (success == null) {
                    // On Cancel the thrown error comes from errorRef, the exception the attempt
                    // caught, not the one stored in Cancel. With CancellationRethrower both are
                    // the same object.
                    Object error = errorRef.element;
                    Intrinsics.checkNotNull(error);
                    throw sneakyThrow((Throwable) error);
                }
                return success.getValue();
            }
        }
        // Reached when every attempt failed, so the last failure is thrown. With maxRetries of
        // zero or less no attempt runs, errorRef is still null, and checkNotNull throws instead.
        Object error = errorRef.element;
        Intrinsics.checkNotNull(error);
        throw sneakyThrow((Throwable) error);
    }

    // 検査例外を宣言せずに投げ直す
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {}

        public final NetworkErrorException getAirplaneModeError() {
            return (NetworkErrorException) airplaneModeError.getValue();
        }

        public final NetworkErrorException getNetworkUnavailableError() {
            return (NetworkErrorException) networkUnavailableError.getValue();
        }

        Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Outcome of one attempt. The private constructor keeps the three nested classes as the only
     * kinds. Success may hold null, while Failure and Cancel require an error.
     */
    abstract static class Result {
        private Result() {}

        public static final class Success extends Result {
            private final Object value;

            public Success(Object value) {
                super();
                this.value = value;
            }

            public final Object getValue() {
                return value;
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
                return Intrinsics.areEqual(value, other.value);
            }

            @Override
            public int hashCode() {
                return value == null ? 0 : value.hashCode();
            }

            @Override
            public String toString() {
                return "Success(value=" + value + ")";
            }
        }

        public static final class Failure extends Result {
            private final Exception error;

            public Failure(Exception error) {
                super();
                Intrinsics.checkNotNullParameter(error, "error");
                this.error = error;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Failure)) {
                    return false;
                }
                Failure other = (Failure) o;
                return Intrinsics.areEqual(error, other.error);
            }

            @Override
            public int hashCode() {
                return error.hashCode();
            }

            @Override
            public String toString() {
                return "Failure(error=" + error + ")";
            }
        }

        public static final class Cancel extends Result {
            private final Exception error;

            public Cancel(Exception error) {
                super();
                Intrinsics.checkNotNullParameter(error, "error");
                this.error = error;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Cancel)) {
                    return false;
                }
                Cancel other = (Cancel) o;
                return Intrinsics.areEqual(error, other.error);
            }

            @Override
            public int hashCode() {
                return error.hashCode();
            }

            @Override
            public String toString() {
                return "Cancel(error=" + error + ")";
            }
        }
    }
}
