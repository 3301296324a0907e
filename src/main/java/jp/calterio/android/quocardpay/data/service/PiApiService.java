/*
 * Runs one PI API call under an access token, with response checks, parse-error logging and
 * retries. withToken receives a token from the repository on the service's scheduler, hands it to
 * the caller's stream function and validates the reply; retryWhen with PiApiErrors.retryWithDelay
 * then resubscribes the whole chain, token fetch included. The AtomicBoolean given to getToken is
 * shared with TokenFlagSetter, which sets it when a token failure is retried. RetryConfig holds
 * the backoff calculation and a static log sink.
 */
package jp.calterio.android.quocardpay.data.service;

import app.api.request.ResultCode;
import app.core.CrashReporter;
import app.core.CrashlyticsReporter;
import app.error.FormatUtilKt;
import app.belletix.api.MessageThrowable;
import app.repository.TokenRepository;
import app.auth.AccessToken;

import kotlin.jvm.functions.Function1;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public interface PiApiService {
  RetryConfig RETRY_CONFIG = RetryConfig.INSTANCE;

  TokenRepository getApi();

  Scheduler getScheduler();

  Single withToken(ResultCode authKind, int maxRetry, Function1 piApiStream);

  abstract class DefaultImpls{
    public static Single withToken(final PiApiService $this, ResultCode authKind, final int maxRetry, final Function1 piApiStream) {
      //--------------------------------------------------
      // 1. トークンエラー時に立てるフラグを準備
      //--------------------------------------------------
      final AtomicBoolean cacheFlag = new AtomicBoolean(false);

      //--------------------------------------------------
      // 2. トークン取得
      //--------------------------------------------------
      Flowable tokenSrc =
          $this.getApi()
          .getToken(authKind, cacheFlag).toFlowable().observeOn($this.getScheduler());

      //--------------------------------------------------
      // 3. トークンを使用して API を呼び出し、応答を検証
      //--------------------------------------------------
      Flowable apiSrc = tokenSrc
          .concatMap(it -> {
            // Called once per subscription, so each retry builds a fresh request with the token
            // fetched for that attempt.
            Flowable response = ((Single) piApiStream.invoke(it)).toFlowable();
            Function1 validator = ResponseValidator.INSTANCE;
            // Runs inside doOnNext, so a status exception thrown by the validator becomes an
            // onError that the retry logic sees.
            Flowable validated = response.doOnNext(res -> validator.invoke(res));
            Function1 errorLogger = new XmlErrorLogger(piApiStream, $this);
            // doOnError only observes; the error still flows on to retryWhen.
            return validated.doOnError(thrown -> errorLogger.invoke(thrown));
          });

      //--------------------------------------------------
      // 4. 失敗時の再試行
      //--------------------------------------------------
      Flowable flowable =
          apiSrc.retryWhen(failures -> PiApiErrors.retryWithDelay(
              (Flowable) failures, maxRetry, $this.getScheduler(),
              RetryablePredicate.INSTANCE,
              new TokenFlagSetter(cacheFlag),
              RetryDelayFunction.INSTANCE
          ));

      // Each successful attempt yields exactly one response, from one token, so singleOrError
      // emits it; a final error is delivered through the Single.
      Single singleOrError = flowable.singleOrError();
      return singleOrError;
    }

    // 省略された引数には既定値を使う
    public static Single withToken(PiApiService $this, ResultCode authKind, int maxRetry, Function1 piApiStream, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: withToken");
      }
      // Bit 1 of mask selects the default ResultCode.A0002 and bit 2 the default of 3 attempts;
      // mask 3 uses both.
      return $this.withToken((mask & 1) != 0 ? ResultCode.A0002 : authKind, (mask & 2) != 0 ? 3 : maxRetry, piApiStream);
    }

    public static final void logMessage(PiApiService $this, String msg) {
      sendToSink($this, msg);
    }

    private static void sendToSink(PiApiService $this, String msg) {
      CrashReporter sink = RetryConfig.getLogSink();
      // The message is wrapped in a MessageThrowable so the reporter receives it as a throwable.
      sink.log(new MessageThrowable(msg));
    }

    public static Map addBearerHeader(PiApiService $this, Map $receiver, AccessToken token) {
      Intrinsics.checkNotNullParameter($receiver, "$receiver");
      Intrinsics.checkNotNullParameter(token, "token");
      // Works on a copy, so the caller's map is left as is and any existing Authorization entry is
      // replaced only in the copy.
      Map toMutableMap = MapsKt.toMutableMap($receiver);
      toMutableMap.put("Authorization", "Bearer " + token.getValue());
      return toMutableMap;
    }
  }

  final class RetryConfig {
    static final RetryConfig INSTANCE = new RetryConfig();
    
    /**
     * Created once at class load and shared by every logMessage call.
     */
    private static final CrashReporter logSink = (CrashReporter) new CrashlyticsReporter();
    
    public static final CrashReporter getLogSink() {
      return logSink;
    }

    public final long backoffMillis(int attempt) {
      return FormatUtilKt.weightedSum(attempt, 1000L, 1000L);
    }

    private RetryConfig() {}
  }
}
