/*
 * Builds the list of quo values in the user's wallet that are still pending or unused. buildSingle
 * reads the home image from settings, asks the wallet repository for the wallet, and maps the
 * emitted wallet through ToChargedQuoValuesResponse. That mapper filters the values, sorts them
 * with ExpireDateComparator, logs them through the crash reporter, and marks each one that matches
 * the home image. The home image is read when the Single is built, not when the wallet arrives, so
 * a settings change in between is not seen.
 */
package app.usecase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.core.CrashReporter;
import app.core.ExecutionThreads;
import app.core.NoRequestThreadedUseCase;
import app.core.UseCase;

import app.model.BalanceJsonKt;
import app.model.ChargedQuoValue;
import app.model.HomeImage;
import app.model.QuoValue;
import app.model.QuoValueLabelled;
import app.model.QuoValues;

import app.settings.AppSettings;

import app.entity.QuoValueEntity;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.repository.WalletRepository;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

public final class GetChargedQuoValuesUseCase extends NoRequestThreadedUseCase {
    private final AppSettings appPrefAccessor;
    private final CrashReporter logging;
    private final WalletRepository walletRepository;

    /**
     * getWallet is called with true on each build. A failing wallet Single reaches the subscriber
     * as an error, and so does any exception thrown inside the mapper, including the one for an
     * unknown status.
     */
    @Override
    protected Single buildSingle() {
        HomeImage homeImage = this.appPrefAccessor.getHomeImage2();
        Single walletSingle = this.walletRepository.getWallet(true);
        ToChargedQuoValuesResponse toChargedQuoValuesResponse = new ToChargedQuoValuesResponse(homeImage);
        Single single = walletSingle.map(value -> mapToResponse(toChargedQuoValuesResponse, value));
        Intrinsics.checkNotNullExpressionValue(single, "map(...)");
        return single;
    }

    public GetChargedQuoValuesUseCase(WalletRepository walletRepository, AppSettings appSettings, CrashReporter crashReporter, ExecutionThreads executionThreads) {
        super(executionThreads);
        Intrinsics.checkNotNullParameter(walletRepository, "walletRepository");
        Intrinsics.checkNotNullParameter(appSettings, "appPrefAccessor");
        Intrinsics.checkNotNullParameter(crashReporter, "logging");
        Intrinsics.checkNotNullParameter(executionThreads, "executionThreads");
        this.walletRepository = walletRepository;
        this.appPrefAccessor = appSettings;
        this.logging = crashReporter;
    }

    /**
     * Adapts a Kotlin Function1 to the RxJava mapper lambda and casts its result; a function
     * returning anything but ChargedQuoValuesResponse fails with ClassCastException.
     */
    private static final ChargedQuoValuesResponse mapToResponse(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (ChargedQuoValuesResponse) function.invoke(value);
    }

    /**
     * Converts each value with BalanceJsonKt.toCharge under the GetChargedQuoValues tag, drops
     * values for which it returns null, then logs the rest in list order. For three values where
     * the second converts to null, two log calls are made.
     */
    private final void logChargedQuoValues(List<QuoValue> list) {
        List arrayList = new ArrayList();
        for (QuoValue quoValue : list) {
            QuoValueLabelled charge = BalanceJsonKt.toCharge(quoValue, "GetChargedQuoValues");
            if (charge != null) {
                arrayList.add(charge);
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            this.logging.log((QuoValueLabelled) it.next());
        }
    }

    /**
     * Needs the outer instance to reach logChargedQuoValues, so it is an inner class, and
     * buildSingle creates a new one each time.
     */
    private final class ToChargedQuoValuesResponse extends Lambda implements Function1 {
        private final HomeImage homeImage;

        ToChargedQuoValuesResponse(HomeImage homeImage) {
            super(1);
            this.homeImage = homeImage;
        }

        public final ChargedQuoValuesResponse map(QuoValues wallet) {
            Intrinsics.checkNotNullParameter(wallet, "wallet");
            Collection collection = new ArrayList<>();
            for (Object value : (Iterable) wallet.getQuoValues()) {
                QuoValueEntity.Status state = ((QuoValue) value).getStatus();
                // Only pending and unused values reach the response; used, expired and cancelled
                // ones are dropped without logging.
                if (state instanceof QuoValueEntity.Status.Pending || state instanceof QuoValueEntity.Status.Unused) {
                    collection.add(value);
                    continue;
                }
                // Any status outside these five kinds makes the whole mapping throw
                // NoWhenBranchMatchedException, so a new status kind needs a branch here or the
                // wallet Single ends in an error.
                if (!(state instanceof QuoValueEntity.Status.Used) && !(state instanceof QuoValueEntity.Status.Expired)
                        && !(state instanceof QuoValueEntity.Status.Cancelled)) {
                    throw new NoWhenBranchMatchedException();
                }
            }
            // Latest charge date first.
            List list = CollectionsKt.sortedWith(collection, new ExpireDateComparator());
            // Logging runs after sorting and before wrapping, so the log order matches the
            // response order.
            GetChargedQuoValuesUseCase.this.logChargedQuoValues(list);
            // For a List, collectionSizeOrDefault returns its size, so the default of 10 is not
            // used here.
            ArrayList quoValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (QuoValue quoValue : (Iterable<QuoValue>) list) {
                // The home image captured at build time sets each value's flag, and the list keeps
                // the sorted order.
                quoValues.add(new ChargedQuoValue(quoValue, this.homeImage.matchesQuoValue(quoValue)));
            }
            return new ChargedQuoValuesResponse(quoValues);
        }

        @Override
        public Object invoke(Object o) {
            return map((QuoValues) o);
        }
    }

    /**
     * Holds the sorted, wrapped values; equality and hash depend only on the list.
     */
    public static final class ChargedQuoValuesResponse implements UseCase.ResponseValue {
        private final List<ChargedQuoValue> quoValues;

        public ChargedQuoValuesResponse(List<ChargedQuoValue> quoValues) {
            Intrinsics.checkNotNullParameter(quoValues, "quoValues");
            this.quoValues = quoValues;
        }

        public final List<ChargedQuoValue> getQuoValues() {
            return this.quoValues;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ChargedQuoValuesResponse)) {
                return false;
            }
            ChargedQuoValuesResponse other = (ChargedQuoValuesResponse) o;
            if (!Intrinsics.areEqual(this.quoValues, other.quoValues)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.quoValues.hashCode();
        }

        @Override
        public String toString() {
            return "Response(quoValues=" + this.quoValues + ")";
        }
    }
}
