/*
 * Asks the wallet repository to fetch the value for a request's QuoValueCode and reports only
 * whether that finished. Completion is turned into the shared empty response value, and a
 * repository error passes through as the Single's error.
 */
package app.usecase;

import app.core.ExecutionThreads;
import app.core.ThreadedUseCase;
import app.core.UseCase;

import app.model.QuoValueCode;

import app.repository.WalletRepository;

import io.reactivex.Single;

import java.util.Objects;

public final class GetQuoValue extends ThreadedUseCase {
   private final WalletRepository walletRepository;

   public GetQuoValue(WalletRepository walletRepository, ExecutionThreads executionThreads) {
      super(executionThreads);
      this.walletRepository = walletRepository;
   }

   /**
    * Shared singleton returned on every successful fetch.
    */
   private static final UseCase.EmptyResponseValue defaultValue() {
      return UseCase.EmptyResponseValue.INSTANCE;
   }

   protected Single fetchQuoValue(GetQuoValue.Request requestValue) {
      // toSingle supplies the empty response when the repository's Completable completes, so no
      // fetched data reaches the caller through this Single.
      Single result = this.walletRepository.fetchQuoValue(requestValue.getQuoValueCode()).toSingle(() -> defaultValue());
      return result;
   }

   @Override
   public Single execute(UseCase.RequestValues requestValue) {
      // The cast throws ClassCastException for any other request type.
      return this.fetchQuoValue((GetQuoValue.Request) requestValue);
   }

   public static final class Request implements UseCase.RequestValues {
      private final QuoValueCode quoValueCode;

      public Request(QuoValueCode quoValueCode) {
         this.quoValueCode = quoValueCode;
      }

      public final QuoValueCode getQuoValueCode() {
         return this.quoValueCode;
      }

      @Override
      public boolean equals(Object o) {
         if (this == o) {
            return true;
         } else if (!(o instanceof GetQuoValue.Request)) {
            return false;
         } else {
            GetQuoValue.Request other = (GetQuoValue.Request) o;
            return Objects.equals(this.quoValueCode, other.quoValueCode);
         }
      }

      @Override
      public int hashCode() {
         // hashCode requires a non-null code, while equals accepts null.
         return this.quoValueCode.hashCode();
      }

      @Override
      public String toString() {
         return "Request(quoValueCode=" + this.quoValueCode + ")";
      }
   }
}
