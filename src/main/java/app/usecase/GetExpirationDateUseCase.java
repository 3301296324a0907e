/*
 * Loads the wallet from WalletRepository, orders its QuoValue entries by expiration date with
 * undated entries last, logs a labelled form of each entry through CrashReporter, and emits the
 * ordered list wrapped in QuoValuesResponse. buildUseCaseSingle only assembles the chain. The
 * local WalletMapper does the sort, calls logExpirationDates through the static handleWallets
 * bridge, then builds the response. Nothing is fetched, sorted or logged until the returned Single
 * is subscribed, and each subscription repeats all three steps.
 */
package app.usecase;

import app.analytics2.DateRangesKt;
import app.core.CrashReporter;
import app.core.ExecutionThreads;
import app.core.SingleUseCase;
import app.core.UseCase;
import app.model.BalanceJsonKt;
import app.model.QuoValue;
import app.model.QuoValueLabelled;
import app.model.QuoValues;
import app.repository.WalletRepository;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GetExpirationDateUseCase extends SingleUseCase {
    private final CrashReporter logging;
    private final WalletRepository walletRepository;

    public GetExpirationDateUseCase(WalletRepository walletRepository, CrashReporter logging, ExecutionThreads executionThreads) {
        super(executionThreads);
        Intrinsics.checkNotNullParameter(walletRepository, "walletRepository");
        Intrinsics.checkNotNullParameter(logging, "logging");
        Intrinsics.checkNotNullParameter(executionThreads, "executionThreads");
        this.walletRepository = walletRepository;
        this.logging = logging;
    }

    /**
     * Static bridge that lets the local WalletMapper class reach the private logExpirationDates;
     * it adds no checks of its own.
     */
    public static final void handleWallets(GetExpirationDateUseCase useCase, List list) {
        useCase.logExpirationDates(list);
    }

    /**
     * Adapts the Function1 mapper to the lambda passed to Single.map; the cast holds because
     * WalletMapper only returns QuoValuesResponse.
     */
    private static final GetExpirationDateUseCase.QuoValuesResponse mapToResponse(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (GetExpirationDateUseCase.QuoValuesResponse) function.invoke(value);
    }

    @Override
    protected Single buildUseCaseSingle() {
        Single walletSingle = this.walletRepository.getWallet(false);
        final class WalletMapper extends Lambda implements Function1 {
            WalletMapper() {
                super(1);
            }

            public final GetExpirationDateUseCase.QuoValuesResponse mapWallet(QuoValues wallet) {
                Intrinsics.checkNotNullParameter(wallet, "wallet");
                // Values without an expiration date are sorted as if they expired at the maximum date
                List quoValues = CollectionsKt.sortedWith((Iterable) wallet.getQuoValues(), new Comparator() {

                    @Override
                    public final int compare(Object first, Object second) {
                        Date firstDate = ((QuoValue) first).getExpireDate();
                        if (firstDate == null) {
                            firstDate = DateRangesKt.getMaxDate();
                        }
                        Date secondDate = ((QuoValue) second).getExpireDate();
                        if (secondDate == null) {
                            secondDate = DateRangesKt.getMaxDate();
                        }
                        return ComparisonsKt.compareValues(firstDate, secondDate);
                    }
                });
                // Logging runs before the response is built, so an exception thrown while logging
                // fails this Single instead of emitting the list.
                GetExpirationDateUseCase.handleWallets(GetExpirationDateUseCase.this, quoValues);
                return new GetExpirationDateUseCase.QuoValuesResponse(quoValues);
            }

            @Override
            public Object invoke(Object object) {
                return this.mapWallet((QuoValues) object);
            }
        }
        Function1 walletMapper = new WalletMapper();
        Single single = walletSingle.map(obj -> GetExpirationDateUseCase.mapToResponse(walletMapper, obj));
        Intrinsics.checkNotNullExpressionValue(single, "map(...)");
        return single;
    }

    /**
     * Converts each entry with BalanceJsonKt.toCharge, passing a fixed tag string, drops entries
     * for which it returns null, then logs the rest in sorted order; an empty list logs nothing.
     */
    private final void logExpirationDates(List list) {
        Iterable values = list;
        ArrayList labelledValues = new ArrayList();
        for (Object element : values) {
            QuoValue it = (QuoValue) element;
            QuoValueLabelled qvToCharge = BalanceJsonKt.toCharge(it, "GetExpirationDate");
            if (qvToCharge != null) {
                labelledValues.add(qvToCharge);
            }
        }

        Iterable toLog = labelledValues;
        // Logging starts only after every entry has been converted, so a conversion failure stops
        // before any entry is logged.
        for (Object element : toLog) {
            QuoValueLabelled it = (QuoValueLabelled) element;
            this.logging.log(it);
        }
    }

    /**
     * Value wrapper emitted on success; equality and hash depend only on the list, so two
     * responses holding equal lists in the same order are equal.
     */
    public static final class QuoValuesResponse implements UseCase.ResponseValue {
        private final List quoValues;

        public QuoValuesResponse(List quoValues) {
            Intrinsics.checkNotNullParameter(quoValues, "quoValues");
            this.quoValues = quoValues;
        }

        public final List getQuoValues() {
            return this.quoValues;
        }

        public String toString() {
            return "Response(quoValues=" + this.quoValues + ")";
        }

        public int hashCode() {
            return this.quoValues.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof QuoValuesResponse)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.quoValues, ((QuoValuesResponse) other).quoValues)) {
                return false;
            }
            return true;
        }
    }
}
