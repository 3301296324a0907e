/*
 * Watches for a new deal while a one-time code is valid. It polls the deal repository every five
 * seconds until the code's expiry time and reports the highest-amount deal from the first list
 * with more entries than the known deal count. Request carries the code and the watching info. The
 * returned Single reports its outcome as one Result (Success, Empty or Error) rather than as an
 * error. Timing runs on the injected scheduler, which is the computation scheduler by default.
 */
package app.usecase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import app.core.DateProvider;
import app.core.ExecutionThreads;
import app.core.ThreadedUseCase;
import app.core.UseCase;

import app.model.Deal;
import app.model.DealWatchingInfo;
import app.model.OneTimeCode;

import app.repository.DealRepository;

import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class DealWatcher extends ThreadedUseCase {
   public static final DealWatcher.Companion Companion = new DealWatcher.Companion();
   private final DealRepository dealRepository;
   private final DateProvider currentTime;
   private final Scheduler scheduler;

   public DealWatcher(DealRepository dealRepository, DateProvider currentTime, ExecutionThreads executionThreads, Scheduler scheduler) {
      super(executionThreads);
      this.dealRepository = dealRepository;
      this.currentTime = currentTime;
      this.scheduler = scheduler;
   }

   // Uses the computation scheduler by default.
   public DealWatcher(DealRepository dealRepository, DateProvider currentTime, ExecutionThreads executionThreads) {
      this(dealRepository, currentTime, executionThreads, io.reactivex.schedulers.Schedulers.computation());
   }

   // Number of polls at a 5 second interval between the two dates.
   public final long countPolls(Date from, Date to) {
      // Integer division truncates toward zero before one is added. Example: a span of 12,000 ms
      // gives 12000/5000 = 2, plus 1, so 3; a span of -3,000 ms gives 0 + 1 = 1; a span of -12,000
      // ms gives -1, which watchDeal clamps to 0.
      return (to.getTime() - from.getTime()) / 5000L + 1L;
   }

   private final DealWatcher.Result.Success toSuccess(Deal deal) {
      return new DealWatcher.Result.Success(deal);
   }

   @Override
   public Single execute(UseCase.RequestValues requestValue) {
      return this.watchDeal((DealWatcher.Request) requestValue);
   }

   protected Single watchDeal(DealWatcher.Request requestValue) {
      // Must match the 5000 ms divisor in countPolls, or the poll count no longer covers the time
      // to expiry.
      long POLLING_INTERVAL_SEC = 5L;
      // intervalRange rejects a negative count, hence the clamp to 0; with 0 polls no request is
      // made and the result ends as Empty.
      long pollCount = Math.max(0L, this.countPolls(this.currentTime.invoke(), requestValue.getOneTimeCode().getExpiredTime()));
      // Polls the deals until the code expires and takes the first list not larger than the watched size.
      Observable dealLists = Observable.intervalRange(0L, pollCount, POLLING_INTERVAL_SEC, POLLING_INTERVAL_SEC, TimeUnit.SECONDS, this.scheduler)
            .flatMap(tick -> this.dealRepository.getDeals(requestValue.getDealWatchingInfo().getReferenceTime()).onErrorResumeNext(Observable.empty()))
            .skipWhile(deals -> ((List) deals).size() <= requestValue.getDealWatchingInfo().getDealSize())
            .take(1L);
      // Only a list with more deals than getDealSize() gets past skipWhile: with a size of 2,
      // lists of 2, 2 and 3 deals let only the third through, and take(1) then stops the polling.
      // A poll whose request fails contributes nothing instead of ending the watch. flatMap
      // subscribes each poll's request independently, so lists can arrive out of tick order. If no
      // list qualifies before the ticks run out, singleOrError fails with NoSuchElementException,
      // which becomes Empty; any other error becomes Error.
      Single result = dealLists.map(deals -> {
         // Sorted by amount, descending.
         Comparator byAmountDescending = (left, right) -> kotlin.comparisons.ComparisonsKt.compareValues(((Deal) right).getAmount(), ((Deal) left).getAmount());
         // Sorting by amount in descending order and taking the first element yields the largest
         // amount; the sort is stable, so among equal amounts the earliest in the list wins.
         return this.toSuccess((Deal) kotlin.collections.CollectionsKt.first(kotlin.collections.CollectionsKt.sortedWith((Iterable) deals, byAmountDescending)));
      }).singleOrError().onErrorReturn(error -> error instanceof NoSuchElementException ? DealWatcher.Result.Empty.INSTANCE : new DealWatcher.Result.Error((Throwable) error));
      return result;
   }

   public static final class Request implements UseCase.RequestValues {
      private final OneTimeCode oneTimeCode;
      private final DealWatchingInfo dealWatchingInfo;

      public Request(OneTimeCode oneTimeCode, DealWatchingInfo dealWatchingInfo) {
         this.oneTimeCode = oneTimeCode;
         this.dealWatchingInfo = dealWatchingInfo;
      }

      public final DealWatchingInfo getDealWatchingInfo() {
         return this.dealWatchingInfo;
      }

      public final OneTimeCode getOneTimeCode() {
         return this.oneTimeCode;
      }

      @Override
      public boolean equals(Object o) {
         if (this == o) {
            return true;
         } else if (!(o instanceof DealWatcher.Request)) {
            return false;
         } else {
            DealWatcher.Request other = (DealWatcher.Request) o;
            if (!Objects.equals(this.oneTimeCode, other.oneTimeCode)) {
               return false;
            } else if (!Objects.equals(this.dealWatchingInfo, other.dealWatchingInfo)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public int hashCode() {
         // hashCode dereferences both fields, so it needs them non-null, while equals accepts
         // nulls.
         int result = this.oneTimeCode.hashCode();
         result = result * 31 + this.dealWatchingInfo.hashCode();
         return result;
      }

      @Override
      public String toString() {
         return "Request(oneTimeCode=" + this.oneTimeCode + ", dealWatchingInfo=" + this.dealWatchingInfo + ")";
      }
   }

   /**
    * The private constructor limits subclasses to the nested results.
    */
   public abstract static class Result implements UseCase.ResponseValue {
      private Result() {
      }

      public static final class Error extends DealWatcher.Result {
         /**
          * Any failure other than NoSuchElementException, kept as thrown.
          */
         private final Throwable e;

         public Error(Throwable e) {
            this.e = e;
         }

         public final Throwable getE() {
            return this.e;
         }

         @Override
         public boolean equals(Object o) {
            if (this == o) {
               return true;
            } else if (!(o instanceof DealWatcher.Result.Error)) {
               return false;
            } else {
               DealWatcher.Result.Error other = (DealWatcher.Result.Error) o;
               return Objects.equals(this.e, other.e);
            }
         }

         @Override
         public int hashCode() {
            return this.e.hashCode();
         }

         @Override
         public String toString() {
            return "Error(e=" + this.e + ")";
         }
      }

      public static final class Success extends DealWatcher.Result {
         /**
          * Holds the chosen deal, exposed through getDeal.
          */
         private final Deal e;

         public Success(Deal deal) {
            this.e = deal;
         }

         public final Deal getDeal() {
            return this.e;
         }

         @Override
         public boolean equals(Object o) {
            if (this == o) {
               return true;
            } else if (!(o instanceof DealWatcher.Result.Success)) {
               return false;
            } else {
               DealWatcher.Result.Success other = (DealWatcher.Result.Success) o;
               return Objects.equals(this.e, other.e);
            }
         }

         @Override
         public int hashCode() {
            return this.e.hashCode();
         }

         @Override
         public String toString() {
            return "Success(deal=" + this.e + ")";
         }
      }

      public static final class Empty extends DealWatcher.Result {
         /**
          * Shared single instance; with no equals override it compares by identity, which is
          * enough since only INSTANCE exists.
          */
         public static final DealWatcher.Result.Empty INSTANCE = new DealWatcher.Result.Empty();

         private Empty() {
         }
      }
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
