/*
 * Classifies PI API failures and drives their retries. The throwOn methods read SYORI_STS and
 * throw a SyoriStatusException labelled per status; the matches methods read such labels back from
 * any ErrorCarrier. retryWithBackoff serves as a retryWhen handler: it numbers failures, asks the
 * caller's predicate, calls onRetry and waits the caller's delay before resubscription. The public
 * methods only forward to the private ones.
 */
package jp.calterio.android.quocardpay.data.service;

import io.reactivex.rxkotlin.FlowableKt;

import app.error.ErrorCarrier;
import app.error.ErrorLabel;

import app.belletix.api.SyoriStatusException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

import jp.calterio.android.quocardpay.data.datastore.response.PiApiResponse;

import kotlin.ranges.RangesKt;

import kotlin.Pair;

import java.util.concurrent.TimeUnit;

public abstract class PiApiErrors {

  public static final void checkTokenStatus(PiApiResponse response) {
    throwOnTokenStatus(response);
  }


  public static final void checkCodeStatus(PiApiResponse response) {
    throwOnCodeStatus(response);
  }

  public static final Flowable retryWithDelay(Flowable $this$retryWithBackoff, int maxRetry, Scheduler scheduler, Function1 isRetryable, Function1 onRetry, Function2 delayProvider) {
    return retryWithBackoff($this$retryWithBackoff, maxRetry, scheduler, isRetryable, onRetry, delayProvider);
  }

  public static final boolean isTokenFailure(Throwable e) {
    return matchesTokenErrors(e);
  }

  public static final boolean isRetryError(Throwable e) {
    return matchesRetryError(e);
  }

  public static final boolean isCodeRetryable(Throwable e) {
    return matchesRetryOrCode(e);
  }


  /** トークン/UUID系エラーを検出 → 例外を投げる */
  private static final void throwOnTokenStatus(PiApiResponse response) {
    // A null SYORI_STS makes the string switch throw NullPointerException, which the catch
    // rethrows unchanged; statuses other than A70, A71 and A75 pass silently.
    try {
      String syoriSts = response.getSYORI_STS();
      switch (syoriSts) {
        case "A71":
        case "A70":
          throw new SyoriStatusException(
              SyoriStsLabel.ObtainTokenError.INSTANCE,
              "PiApiSyoriStsException 01: " + response.getSYORI_STS() + '-' + response.getSYOSAI_CD()
          );
        case "A75":
          throw new SyoriStatusException(
              SyoriStsLabel.UuidUnregistered.INSTANCE,
              "PiApiSyoriStsException 02: " + response.getSYORI_STS() + '-' + response.getSYOSAI_CD()
          );
        default:
          break;
      }
    } catch (Throwable thrown) {
      // Rethrows the caught throwable as is, so the SyoriStatusException reaches the caller
      // unwrapped; sneakyThrow never returns, and the outer throw only satisfies the compiler.
      throw sneakyThrow(thrown);
    }
  }

  /** 再試行系/コード作成系エラーを検出 → 例外を投げる */
  private static final void throwOnCodeStatus(PiApiResponse response) {
    try {
      String syoriSts = response.getSYORI_STS();
      if (Intrinsics.areEqual(syoriSts, "012")) {
        throw new SyoriStatusException(
            SyoriStsLabel.RetryError.INSTANCE,
            "PiApiSyoriStsException 03: " + response.getSYORI_STS() + '-' + response.getSYOSAI_CD()
        );
      } else if (Intrinsics.areEqual(syoriSts, "120")) {
        throw new SyoriStatusException(
            SyoriStsLabel.CodeCreationError.INSTANCE,
            "PiApiSyoriStsException 04: " + response.getSYORI_STS() + '-' + response.getSYOSAI_CD()
        );
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // -----------------------------
  // リトライのコア部分
  // 失敗ストリームを「(Throwable, 試行回数)」と「遅延」に変換して再試行
  private static final Flowable retryWithBackoff(
      Flowable $this$retryWithBackoff,
      final int maxRetry,
      final Scheduler scheduler,
      final Function1 isRetryable,
      final Function1 onRetry,
      final Function2 delayProvider
  ) {

    //--------------------------------------------------
    // 1. インデックス付き失敗ストリームを作成
    //    各エラーを（Throwable, 試行回数）の形式で変換
    //--------------------------------------------------

    Flowable zipAttempts = zipAttempts(
        $this$retryWithBackoff, maxRetry);

    //--------------------------------------------------
    // 2. 再試行判定
    //    - 再試行可能なエラーで
    //    - 最大リトライ回数に達していない場合のみ
    //        再試行を実行
    //--------------------------------------------------
    Flowable dbl = zipAttempts.flatMap(item -> {
      Intrinsics.checkNotNullParameter(item, "<name for destructuring parameter 0>");
      Pair pair = (Pair) item;
      Throwable e = (Throwable) pair.component1();
      int i = ((Number) pair.component2()).intValue();
      Flowable decision;
      // Attempt i counts from 0, so with maxRetry 3 the failures numbered 0 and 1 may retry and
      // the one numbered 2 is always passed on, giving at most three subscriptions in all.
      // isRetryable is only asked while attempts remain, and a non-retryable error ends the stream
      // at once.
      if (i < maxRetry - 1 && (Boolean) isRetryable.invoke(e)) {
        // onRetry runs before the delay starts, so any state it changes is in place when the
        // source is resubscribed.
        onRetry.invoke(e);
        // The emitted value, once delayed below, tells retryWhen to resubscribe; the value itself
        // is only used as the wait in milliseconds.
        decision = Flowable.just(delayProvider.invoke(e, i));
      } else {
        // Emitting the error terminates the handler, so retryWhen forwards this failure
        // downstream.
        decision = Flowable.error(e);
      }
      return decision;
    });

    //--------------------------------------------------
    // 3. 再試行時の遅延制御
    //    delayProvider から取得した待ち時間で遅延させる
    //--------------------------------------------------
    Flowable delayed = dbl.delay(item -> {
      Long time = (Long) item;
      Intrinsics.checkNotNullParameter(time, "time");
      // The provider's result must be a Long or the cast above fails; a 0 wait still goes through
      // the timer on scheduler, so the resubscription happens there.
      return Flowable.timer(time.longValue(), TimeUnit.MILLISECONDS, scheduler);
    });
    return delayed;
  }

  // -----------------------------
  // 各種判定
  // トークン関連エラー（トークン取得失敗・UUID未登録）かどうか
  private static final boolean matchesTokenErrors(Throwable $this$isTokenFailure) {
    // Errors that are not an ErrorCarrier get a null label and so never match.
    ErrorCarrier carrier = $this$isTokenFailure instanceof ErrorCarrier ? (ErrorCarrier) $this$isTokenFailure : null;
    ErrorLabel label = null;
    if (carrier != null) {
      label = carrier.getLabel();
    }
    return Intrinsics.areEqual(label, SyoriStsLabel.ObtainTokenError.INSTANCE) || Intrinsics.areEqual(label, SyoriStsLabel.UuidUnregistered.INSTANCE);
  }

  // リトライエラー（012）かどうか
  private static final boolean matchesRetryError(Throwable $this$isRetryError) {
    ErrorCarrier carrier = $this$isRetryError instanceof ErrorCarrier ? (ErrorCarrier) $this$isRetryError : null;
    ErrorLabel label = null;
    return Intrinsics.areEqual(carrier != null ? carrier.getLabel() : label, SyoriStsLabel.RetryError.INSTANCE);
  }

  // リトライ系またはコード作成系エラーかどうか
  private static final boolean matchesRetryOrCode(Throwable $this$isCodeRetryable) {
    ErrorCarrier carrier = $this$isCodeRetryable instanceof ErrorCarrier ? (ErrorCarrier) $this$isCodeRetryable : null;
    ErrorLabel label = null;
    if (carrier != null) {
      label = carrier.getLabel();
    }
    return Intrinsics.areEqual(label, SyoriStsLabel.RetryError.INSTANCE) || Intrinsics.areEqual(label, SyoriStsLabel.CodeCreationError.INSTANCE);
  }

  // -----------------------------
  // バックオフ遅延時間の計算
  // 試行回数に応じて遅延時間を決める
  public static final long delayFor(int attempt) {
    // RetryDelayFunction calls this only for RetryError failures, passing the zero-based attempt
    // number.
    return PiApiService.RETRY_CONFIG.backoffMillis(attempt);
  }

  private static final Flowable zipAttempts(Flowable source, int maxRetry) {
    // The range 0 until maxRetry supplies maxRetry numbers; once they are used up zipWith has
    // nothing left to pair, which bounds how many failures reach the retry decision.
    Flowable attempts = FlowableKt.toFlowable(RangesKt.until(0, maxRetry));
    Function2 pairer = (Function2) AttemptPairer.INSTANCE;
    Flowable zipped = source.zipWith(
        attempts,
        (failure, attempt) -> (Pair) pairer.invoke(failure, attempt)
    );

    Intrinsics.checkNotNullExpressionValue(zipped, "zipWith(...)");
    return zipped;
  }

  // 検査例外を宣言せずにそのまま再送出する
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T lets a checked throwable leave without a throws clause; at runtime
    // the cast is erased and the original object is thrown.
    throw (T) thrown;
  }
}
