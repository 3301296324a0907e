/*
 * Loads the current wallet's deal history from dealDataStore in two forms. getDeals(Date) asks for
 * deals from a date, keeps only normal payments through NormalItemFilter and emits an Observable.
 * getDeals() asks for the full history and returns every converted deal through UsageHistoryMapper
 * as a Single. Both paths convert through toUsageHistoryList, whose UsageHistoryFailureLogger
 * reports conversion failures to the shared CrashReporter.
 */
package app.repository;

import app.core.CrashReporter;
import app.api.request.DealDataStore;
import app.api.request.WalletProvider;
import app.entity.DealEntity;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import jp.calterio.android.quocardpay.data.datastore.response.FindUsageHistoryResponse;
import jp.calterio.android.quocardpay.data.service.ApiResultMapperKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.Deal;

/**
 * 利用履歴
 */
public final class UsageHistoryRepository implements DealRepository {
  private final WalletProvider walletCodeProvider;

  private final DealDataStore dealDataStore;

  private final CrashReporter logging;

  public UsageHistoryRepository(WalletProvider walletCodeProvider,
      DealDataStore dealDataStore,
      CrashReporter logging) {
    Intrinsics.checkNotNullParameter(walletCodeProvider, "walletCodeProvider");
    Intrinsics.checkNotNullParameter(dealDataStore, "dealDataStore");
    Intrinsics.checkNotNullParameter(logging, "logging");
    this.walletCodeProvider = walletCodeProvider;
    this.dealDataStore = dealDataStore;
    this.logging = logging;
  }

  @Override
  public Observable<List<Deal>> getDeals(Date from) {
    Intrinsics.checkNotNullParameter(from, "from");
    // Built on each call because NormalItemFilter is an inner class that calls this repository's
    // isNormalCode and toUsageHistoryList.
    Function1 filter = new NormalItemFilter();
    Observable<List<Deal>> observable = ApiResultMapperKt.toApiResult(dealDataStore.findDealHistoriesByDate(
        walletCodeProvider.requireCurrentWallet(),
        from
)).map(o -> (List<Deal>) filter.invoke(o)).toObservable();
    // Enforces the Kotlin non-null contract of the return value; a null from toObservable would
    // throw here.
    Intrinsics.checkNotNullExpressionValue(observable, "toObservable(...)");
    return observable;
  }

  @Override
  public Single<List<Deal>> getDeals() {
    Function1 mapper = new UsageHistoryMapper();
    // Unlike the dated variant, no filter is applied and the result stays a Single; the wallet is
    // still read at call time.
    return ApiResultMapperKt.toApiResult(DealDataStore.Defaults.findDealHistories$default(dealDataStore, walletCodeProvider.requireCurrentWallet(), null, 2, null)).map(o -> (List<Deal>) mapper.invoke(o));
  }

  // 通常の支払いのみ対象にする
  private boolean isNormalCode(Deal deal) {
    // A deal passes only when its type is Pay and its detail is exactly Normal_9001. Any other
    // type, or a Pay with another detail, is dropped.
    return deal.getType() instanceof Deal.DealType.Pay && ((Deal.DealType.Pay)deal.getType()).getDetail() == Deal.DealType.Pay.PayDetail.Normal_9001;
  }

  private List toUsageHistoryList(FindUsageHistoryResponse response) {
    Function1 failureLogger = new UsageHistoryFailureLogger();
    Iterable<DealEntity> entities = (Iterable)response.toEntityList(failureLogger);
    // The list is presized from the entity count when possible, and to 10 otherwise; the returned
    // list is mutable and keeps response order.
    List deals = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));

    for (DealEntity entity : entities) {
      deals.add(entity.toDeal());
    }

    return deals;
  }

  final class UsageHistoryFailureLogger extends Lambda implements Function1 {
    UsageHistoryFailureLogger() {
      super(1);
    }

    public Object invoke(Object o) {
      this.logFailures((List)o);
      return Unit.INSTANCE;
    }

    public final void logFailures(List fails) {
      Intrinsics.checkNotNullParameter(fails, "fails");
      // An empty list reports nothing. Otherwise every message is joined with newlines, with no
      // length limit, into a single IllegalArgumentException.
      if (!fails.isEmpty()) {
        CrashReporter crashReporter = UsageHistoryRepository.this.logging;
        Iterable<Throwable> failures = (Iterable)fails;
        Collection messages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(failures, 10));
        for (Throwable failure : failures) {
          messages.add(failure.getMessage());
        }
        String message = CollectionsKt.joinToString(messages, "\n", "", "", -1, "...", null);
        crashReporter.log(new IllegalArgumentException(message));
      }

    }
  }

  final class UsageHistoryMapper extends Lambda implements Function1 {
    UsageHistoryMapper() {
      super(1);
    }

    public Object invoke(Object o) {
      return this.toUsageHistory((FindUsageHistoryResponse)o);
    }

    public final List toUsageHistory(FindUsageHistoryResponse res) {
      Intrinsics.checkNotNullParameter(res, "res");
      return UsageHistoryRepository.this.toUsageHistoryList(res);
    }
  }

  final class NormalItemFilter extends Lambda implements Function1 {
    NormalItemFilter() {
      super(1);
    }

    public Object invoke(Object o) {
      return this.filter((FindUsageHistoryResponse)o);
    }

    public final List filter(FindUsageHistoryResponse res) {
      Intrinsics.checkNotNullParameter(res, "res");
      // The whole history is converted first, then matching items are kept in their original
      // order. For example, the deals Pay with Normal_9001, a non-Pay deal, and Pay with
      // Normal_9001 give a result with two entries.
      Iterable usageHistory = (Iterable) UsageHistoryRepository.this.toUsageHistoryList(res);
      UsageHistoryRepository repository = UsageHistoryRepository.this;
      List normalItems = new ArrayList();

      for (Object item : usageHistory) {
        if (repository.isNormalCode((Deal) item)) {
          normalItems.add(item);
        }
      }

      return normalItems;
    }
  }
}
