/*
 * Builds a wallet summary from one wallet fetch. It first sends each value that
 * BalanceJsonKt.toCharge turns into a labelled record to the crash reporter. It then sums the
 * balances of getAllQuoValues, asks remote config for image URLs through mapWithCode, picks a
 * header image and counts getQuoValues. The header image comes from settings first, otherwise from
 * the value with the latest charged date. Errors from the fetch or the mapping reach the
 * subscriber unchanged.
 */
package app.usecase;

import app.core.CrashReporter;
import app.core.ExecutionThreads;
import app.core.SingleUseCase;
import app.core.UseCase;
import app.settings.AppSettings;

import io.reactivex.Single;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.model.QuoValueLabelled;
import app.model.QuoValue;
import app.model.QuoValues;
import app.model.BalanceJsonKt;

import app.repository.RemoteConfigRepository;
import app.repository.WalletRepository;

import kotlin.jvm.functions.Function1;

public final class GetWalletSummary extends SingleUseCase {
   private final WalletRepository walletRepository;
   private final RemoteConfigRepository remoteConfigRepository;
   /**
    * Crash reporter that receives the labelled records from logFailures.
    */
   private final CrashReporter logging;
   /**
    * App settings; supplies the preferred home image URL.
    */
   private final AppSettings appPrefAccessor;

   public GetWalletSummary(WalletRepository walletRepository, RemoteConfigRepository remoteConfigRepository, CrashReporter logging, AppSettings appPrefAccessor, ExecutionThreads executionThreads) {
      super(executionThreads);
      this.walletRepository = walletRepository;
      this.remoteConfigRepository = remoteConfigRepository;
      this.logging = logging;
      this.appPrefAccessor = appPrefAccessor;
   }

   // Prefers the configured home image, else the card image of the most recently charged value.
   private final URL findImageUrl(List<? extends QuoValue> quoValues) {
      // A configured URL wins even when charged values exist; the search below runs only when it
      // is null.
      URL url = this.appPrefAccessor.getHomeImage2().getUrl();
      if (url == null) {
         // Only values with a charged date are kept, so the null checks below do not fire as long
         // as getChargedDate returns the same value on each call.
         List<QuoValue> charged = new ArrayList<>();
         for (QuoValue quoValue : quoValues) {
            if (quoValue.getChargedDate() != null) {
               charged.add(quoValue);
            }
         }

         Iterator<QuoValue> iterator = charged.iterator();
         QuoValue latest;
         // With no charged values, latest stays null and so does the URL.
         if (!iterator.hasNext()) {
            latest = null;
         } else {
            latest = iterator.next();
            if (iterator.hasNext()) {
               Comparable latestDate = latest.getChargedDate();
               if (latestDate == null) {
                  throw new IllegalArgumentException("Required value was null.");
               }
               do {
                  QuoValue candidate = iterator.next();
                  Comparable candidateDate = candidate.getChargedDate();
                  if (candidateDate == null) {
                     throw new IllegalArgumentException("Required value was null.");
                  }
                  // Strict less-than keeps the first of equal dates; dates 3, 5, 5 select the
                  // second value.
                  if (latestDate.compareTo(candidateDate) < 0) {
                     latest = candidate;
                     latestDate = candidateDate;
                  }
               } while (iterator.hasNext());
            }
         }

         // The chosen value's card image URL may itself be null, which Response accepts as
         // imageUrl.
         url = latest != null ? latest.getCardImageUrl() : null;
      }

      return url;
   }

   private final void logFailures(List<? extends QuoValue> quoValues) {
      // Records are collected first and logged afterwards, in wallet order; when toCharge returns
      // null, nothing is logged for that value.
      List<QuoValueLabelled> failures = new ArrayList<>();
      for (QuoValue quoValue : quoValues) {
         QuoValueLabelled failure = BalanceJsonKt.toCharge(quoValue, "GetWalletInfo");
         if (failure != null) {
            failures.add(failure);
         }
      }

      for (QuoValueLabelled failure : failures) {
         this.logging.log(failure);
      }
   }

   @Override
   protected Single buildUseCaseSingle() {
      // The wallet is requested with the flag's default, false.
      Single walletSingle = this.walletRepository.getWallet(false);
      // The mapping runs once for the emitted wallet, and the logging happens before the Response
      // is built.
      Single responseSingle = walletSingle.map(value -> {
         QuoValues wallet = (QuoValues) value;
         List<? extends QuoValue> quoValues = wallet.getQuoValues();
         logFailures(quoValues);
         long commonCardSum = 0L;
         // The sum covers the values all stores take (QuoValues.allQuoValues); the store-only values
         // are counted per franchise in the list below. Example: balances 500 and 1500 give 2000.
         for (QuoValue quoValue : wallet.getAllQuoValues()) {
            commonCardSum += quoValue.getBalance();
         }
         // mapWithCode hands the lambda codes to resolve into image URLs through remote config,
         // and the list it returns is used unchanged as shopDataList.
         List shopDataList = wallet.mapWithCode((Function1<String, URL>) code -> this.remoteConfigRepository.getImageUrl(code));
         URL imageUrl = findImageUrl(quoValues);
         // Counts getQuoValues, the same list used for logging and for the image, not the
         // getAllQuoValues list used for the sum.
         int cardNumber = quoValues.size();
         return new GetWalletSummary.Response(commonCardSum, shopDataList, imageUrl, cardNumber);
      });
      return responseSingle;
   }

   public static final class Response implements UseCase.ResponseValue {
      private final long commonCardSum;
      private final List shopDataList;
      private final URL imageUrl;
      private final int cardNumber;

      public Response(long commonCardSum, List shopDataList, URL imageUrl, int cardNumber) {
         this.commonCardSum = commonCardSum;
         this.shopDataList = shopDataList;
         this.imageUrl = imageUrl;
         this.cardNumber = cardNumber;
      }

      public final long getCommonCardSum() {
         return this.commonCardSum;
      }

      public final List getShopDataList() {
         return this.shopDataList;
      }

      public final URL getImageUrl() {
         return this.imageUrl;
      }

      public final int getCardNumber() {
         return this.cardNumber;
      }

      @Override
      public boolean equals(Object o) {
         if (this == o) {
            return true;
         }
         if (!(o instanceof GetWalletSummary.Response)) {
            return false;
         }
         GetWalletSummary.Response other = (GetWalletSummary.Response) o;
         if (this.commonCardSum != other.commonCardSum) {
            return false;
         }
         if (!Objects.equals(this.shopDataList, other.shopDataList)) {
            return false;
         }
         if (!Objects.equals(this.imageUrl, other.imageUrl)) {
            return false;
         }
         return this.cardNumber == other.cardNumber;
      }

      @Override
      public int hashCode() {
         int result = Long.hashCode(this.commonCardSum);
         // hashCode needs a non-null shopDataList; only imageUrl may be null here.
         result = result * 31 + this.shopDataList.hashCode();
         result = result * 31 + (this.imageUrl == null ? 0 : this.imageUrl.hashCode());
         result = result * 31 + Integer.hashCode(this.cardNumber);
         return result;
      }

      @Override
      public String toString() {
         return "Response(commonCardSum=" + this.commonCardSum + ", shopDataList=" + this.shopDataList + ", imageUrl=" + this.imageUrl + ", cardNumber=" + this.cardNumber + ")";
      }
   }
}
