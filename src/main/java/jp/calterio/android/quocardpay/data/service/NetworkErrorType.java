/*
 * Maps a failure thrown during a network request onto one of ten fixed categories that implement
 * ErrorLabel. The Companion's classify tests the throwable's type in a fixed order and reads the
 * status code of a Retrofit HttpException. It compares against two errors exposed by
 * RetryInterceptor.Companion and, as a last resort, inspects the throwable's string form.
 */
package jp.calterio.android.quocardpay.data.service;

import retrofit2.HttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import app.error.ErrorLabel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import org.simpleframework.xml.core.ValueRequiredException;
import org.xmlpull.v1.XmlPullParserException;

public enum NetworkErrorType implements ErrorLabel {
   Http4xxError,
   Http504Error,
   Http5xxError,
   TimeOut,
   OutOfNetwork,
   AirplaneMode,
   ParseError,
   MissingRequiredError,
   NetworkError,
   OtherError;

   public static final Companion Companion = new Companion();

   public static final class Companion {
      private Companion() {
      }

      // Classifies a request failure; null or unrecognised throwables become OtherError.
      public final NetworkErrorType classify(Throwable error) {
         if(error != null) {
            if(error instanceof SocketTimeoutException) {
               return NetworkErrorType.TimeOut;
            } else {
               // Every non-HTTP throwable is resolved and returned inside this branch; only an
               // HttpException goes on to the status-code checks.
               if(!(error instanceof HttpException)) {
                  NetworkErrorType type;
                  if(error instanceof ValueRequiredException) {
                     type = NetworkErrorType.MissingRequiredError;
                  } else if(!(error instanceof UnknownHostException) && !(error instanceof ConnectException) && !(error instanceof SSLException)) {
                     if(error instanceof XmlPullParserException) {
                        type = NetworkErrorType.ParseError;
                     } else {
                        RetryInterceptor.Companion retryCompanion = RetryInterceptor.Companion;
                        // Intrinsics.areEqual is a null-safe equals, so this matches only an error
                        // equal to the object RetryInterceptor.Companion exposes for that
                        // condition.
                        if(Intrinsics.areEqual(error, retryCompanion.getNetworkUnavailableError())) {
                           type = NetworkErrorType.OutOfNetwork;
                        } else {
                           if(Intrinsics.areEqual(error, retryCompanion.getAirplaneModeError())) {
                              type = NetworkErrorType.AirplaneMode;
                           } else if(!StringsKt.startsWith(error.toString(), "javax.xml.stream", false)) {
                              return NetworkErrorType.OtherError;
                           } else {
                              type = NetworkErrorType.ParseError;
                           }
                        }
                     }
                  } else {
                     type = NetworkErrorType.NetworkError;
                  }

                  return type;
               }

               // The status is taken from the HttpException error itself.
               int code = ((HttpException)error).code();
               if(400 <= code && code < 500) {
                  return NetworkErrorType.Http4xxError;
               }

               // 504 is tested after the 4xx range but before the general 5xx range, so a gateway
               // timeout keeps its own category while 500 or 503 become Http5xxError.
               if(code == 504) {
                  return NetworkErrorType.Http504Error;
               }

               if(500 <= code && code < 600) {
                  return NetworkErrorType.Http5xxError;
               }
            }
         }

         // Also reached by an HttpException whose code lies outside 400 to 599, for example 302.
         return NetworkErrorType.OtherError;
      }
   }
}
