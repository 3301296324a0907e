package jp.calterio.android.quocardpay.data.service;

import auth.AuthKind;
import app.core.CrashReporter;
import app.core.CrashlyticsReporter;
import app.error.FormatUtilKt;
import exception.MessageThrowable;
import app.repository.TokenRepository;
import token.AccessToken;

import fb.l_2;

import g7.f_2;
import g7.n_2;
import g7.o_2;

import gb.s_2;

import ua.h0_2;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public interface PiApiService {
  RetryConfig RETRY_CONFIG = RetryConfig.INSTANCE;

  TokenRepository getApi();

  n_2 getScheduler();

  o_2 withToken(AuthKind authKind, int maxRetry, l_2 piApiStream);

  abstract class DefaultImpls{
    /**
     * Fetches a token, calls the API with it, validates the reply and retries listed failures; a
     * token failure sets the shared flag before the next try so getToken can react to it.
     */
    public static o_2 withToken(final PiApiService $this, AuthKind authKind, final int maxRetry, final l_2 piApiStream) {
      //--------------------------------------------------
      // 1. トークンエラー時に立てるフラグを準備
      //--------------------------------------------------
      final AtomicBoolean cacheFlag = new AtomicBoolean(false);

      //--------------------------------------------------
      // 2. トークン取得
      //--------------------------------------------------
      f_2 tokenSrc =
          $this.getApi()
          .getToken(authKind, cacheFlag).v().u($this.getScheduler());

      //--------------------------------------------------
      // 3. トークンを使用して API を呼び出し、応答を検証
      //--------------------------------------------------
      f_2 apiSrc = tokenSrc
          .d(it -> {
            // The stream is rebuilt per token emission, so every retry calls the API again with a
            // freshly obtained token.
            f_2 response = ((o_2) piApiStream.invoke(it)).v();
            l_2 validator = ResponseValidator.INSTANCE;
            // Validation throws on error statuses, turning a success reply into a stream error
            // that the retry logic can see.
            f_2 validated = response.l(res -> validator.invoke(res));
            l_2 errorLogger = new XmlErrorLogger(piApiStream, $this);
            // Logging runs as a side effect on error; the error still propagates to the retry
            // step.
            return validated.k(thrown -> errorLogger.invoke(thrown));
          });

      //--------------------------------------------------
      // 4. 失敗時の再試行
      //--------------------------------------------------
      f_2 flowable =
          apiSrc.B(failures -> PiApiErrors.retryWithDelay(
              (f_2) failures, maxRetry, $this.getScheduler(),
              RetryablePredicate.INSTANCE,
              new TokenFlagSetter(cacheFlag),
              RetryDelayFunction.INSTANCE
          ));

      // Only the first result is taken; an exhausted retry surfaces as the error of the single.
      o_2 singleOrError = flowable.C();
      return singleOrError;
    }

    // 省略された引数には既定値を使う
    public static o_2 withToken$default(PiApiService $this, AuthKind authKind, int maxRetry, l_2 piApiStream, int mask, Object handler) {
      // A non-null handler marks a super call with default arguments, which this form cannot
      // serve.
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: withToken");
      }
      // Bit 1 of mask means authKind was omitted, bit 2 means maxRetry was omitted (then 3 is
      // used).
      return $this.withToken((mask & 1) != 0 ? AuthKind.DEFAULT : authKind, (mask & 2) != 0 ? 3 : maxRetry, piApiStream);
    }

    public static final void logMessage(PiApiService $this, String msg) {
      sendToSink($this, msg);
    }

    private static void sendToSink(PiApiService $this, String msg) {
      CrashReporter sink = RetryConfig.getLogSink();
      sink.log(new MessageThrowable(msg));
    }

    /**
     * Returns a new map with the Authorization header added, leaving the receiver map as it was.
     */
    public static Map addBearerHeader(PiApiService $this, Map $receiver, AccessToken token) {
      s_2.f($receiver, "$receiver");
      s_2.f(token, "token");
      Map toMutableMap = h0_2.p($receiver);
      toMutableMap.put("Authorization", "Bearer " + token.getValue());
      return toMutableMap;
    }
  }

  final class RetryConfig {
    static final RetryConfig INSTANCE = new RetryConfig();
    
    private static final CrashReporter logSink = (CrashReporter) new CrashlyticsReporter();
    
    public static final CrashReporter getLogSink() {
      return logSink;
    }

    /**
     * Delay in milliseconds for a zero-based attempt, weighted by 1000 as both the base and the
     * step.
     */
    public final long backoffMillis(int attempt) {
      return FormatUtilKt.weightedSum(attempt, 1000L, 1000L);
    }

    private RetryConfig() {}
  }
}
