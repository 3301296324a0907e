/*
 * Reads the value codes held by the current wallet and redeems a new code into it. getWallet
 * queries quoValueDataStore and maps the response through QuoValuesMapper, which calls back into
 * the outer toQuoValues. That method converts each entity and hands conversion failures to
 * QuoValuesFailureLogger, which reports them through the shared CrashReporter. fetchQuoValue sends
 * a code to walletDataStore.redeem and keeps only completion.
 */
package app.repository;

import app.core.CrashReporter;
import app.api.request.ValueCodeDataStore;
import app.api.request.WalletDataStore;
import app.api.request.WalletProvider;
import app.entity.QuoValueEntity;
import io.reactivex.Completable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import jp.calterio.android.quocardpay.data.datastore.response.FindQuoValuesResponse;
import jp.calterio.android.quocardpay.data.service.ApiResultMapperKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.QuoValueCode;
import app.model.QuoValues;

/**
 * バリュー残高の取得とコードの登録
 */
public final class QuoValueRepository implements WalletRepository {
  private final WalletDataStore walletDataStore;

  private final ValueCodeDataStore quoValueDataStore;

  private final WalletProvider walletCodeProvider;

  private final CrashReporter logging;

  public QuoValueRepository(WalletDataStore walletDataStore,
      ValueCodeDataStore quoValueDataStore,
      WalletProvider walletCodeProvider,
      CrashReporter logging) {
    Intrinsics.checkNotNullParameter(walletDataStore, "walletDataStore");
    Intrinsics.checkNotNullParameter(quoValueDataStore, "quoValueDataStore");
    Intrinsics.checkNotNullParameter(walletCodeProvider, "walletCodeProvider");
    Intrinsics.checkNotNullParameter(logging, "logging");
    this.walletDataStore = walletDataStore;
    this.quoValueDataStore = quoValueDataStore;
    this.walletCodeProvider = walletCodeProvider;
    this.logging = logging;
  }

  @Override
  public Single<QuoValues> getWallet(boolean readonlyMainWallet) {
    // A new mapper is built on each call because it is an inner class bound to this repository
    // instance.
    Function1 mapper = new QuoValuesMapper();
    // The flag sent is the inverse of readonlyMainWallet: false gives 1 and true gives 0. The
    // wallet is read now, not on subscription.
    return ApiResultMapperKt.toApiResult(ValueCodeDataStore.Defaults.findAllByWalletCode$default(quoValueDataStore, walletCodeProvider.requireCurrentWallet(), !readonlyMainWallet ? 1 : 0, 0, 4, null)).map(o -> (QuoValues) mapper.invoke(o));
  }

  @Override
  public Completable fetchQuoValue(QuoValueCode qCode) {
    Intrinsics.checkNotNullParameter(qCode, "qCode");
    // ignoreElement drops the body of the redeem response; only success or error reaches the
    // caller.
    return ApiResultMapperKt.toApiResult(walletDataStore.redeem(qCode, walletCodeProvider.requireCurrentWallet())).ignoreElement();
  }

  private QuoValues toQuoValues(FindQuoValuesResponse response) {
    Function1 failureLogger = new QuoValuesFailureLogger();
    // The logger passed to toEntityList is invoked with a List whose items logFailures treats as
    // Throwables.
    Iterable<QuoValueEntity> entities = (Iterable)response.toEntityList(failureLogger);
    List codes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));

    for (QuoValueEntity entity : entities) {
      codes.add(entity.toQuoValue());
    }

    return new QuoValues(codes);
  }

  final class QuoValuesFailureLogger extends Lambda implements Function1 {
    QuoValuesFailureLogger() {
      super(1);
    }

    public Object invoke(Object o) {
      this.logFailures((List)o);
      return Unit.INSTANCE;
    }

    public final void logFailures(List fails) {
      Intrinsics.checkNotNullParameter(fails, "fails");
      // An empty list reports nothing. Otherwise all messages are joined into one report: for two
      // failures with messages a and b, the text is a, newline, b. The limit of -1 means no
      // truncation, so the ... marker is never added.
      if (!fails.isEmpty()) {
        CrashReporter crashReporter = QuoValueRepository.this.logging;
        Iterable<Throwable> failures = (Iterable)fails;
        Collection messages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(failures, 10));
        for (Throwable failure : failures) {
          messages.add(failure.getMessage());
        }
        String message = CollectionsKt.joinToString(messages, "\n", "", "", -1, "...", null);
        // Wrapping the text in an IllegalArgumentException sends the combined messages to
        // CrashReporter.log as a single Throwable.
        crashReporter.log(new IllegalArgumentException(message));
      }

    }
  }

  final class QuoValuesMapper extends Lambda implements Function1 {
    QuoValuesMapper() {
      super(1);
    }

    public Object invoke(Object o) {
      return this.toQuoValues((FindQuoValuesResponse)o);
    }

    public final QuoValues toQuoValues(FindQuoValuesResponse res) {
      Intrinsics.checkNotNullParameter(res, "res");
      return QuoValueRepository.this.toQuoValues(res);
    }
  }
}
