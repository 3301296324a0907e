/*
 * Submits a campaign user's birth year, gender answer and postal code:
 * CampaignUserAttribute.COMPANION.create combines the three request fields, and the result is sent
 * through the campaign user repository. Completion becomes the shared empty response value, and a
 * repository error passes through as the Single's error. Request is a value type compared field by
 * field.
 */
package app.usecase;

import app.core.ExecutionThreads;
import app.core.ThreadedUseCase;
import app.core.UseCase;

import app.model.BirthYear;
import app.model.CampaignUserAttribute;
import app.model.Gender;
import app.model.PostalCode;

import app.repository.CampaignUserRepository;

import io.reactivex.Single;

import java.util.Objects;

public final class SubmitCampaignUser extends ThreadedUseCase {
   private final CampaignUserRepository campaignUserRepository;

   public SubmitCampaignUser(CampaignUserRepository campaignUserRepository, ExecutionThreads executionThreads) {
      super(executionThreads);
      this.campaignUserRepository = campaignUserRepository;
   }

   /**
    * Shared singleton returned on every successful submit.
    */
   private static final UseCase.EmptyResponseValue defaultValue() {
      return UseCase.EmptyResponseValue.INSTANCE;
   }

   protected Single submit(SubmitCampaignUser.Request requestValue) {
      // create receives the fields in the order birth year, gender answer, postal code, which
      // matches the Request constructor's order.
      Single result = this.campaignUserRepository.submit(CampaignUserAttribute.COMPANION.create(requestValue.getBirthYear(), requestValue.getGenderAnswer(), requestValue.getPostalCode())).toSingle(() -> defaultValue());
      return result;
   }

   @Override
   public Single execute(UseCase.RequestValues requestValue) {
      // The cast throws ClassCastException if another request type is passed.
      return this.submit((SubmitCampaignUser.Request) requestValue);
   }

   public static final class Request implements UseCase.RequestValues {
      private final BirthYear birthYear;
      private final Gender genderAnswer;
      private final PostalCode postalCode;

      public Request(BirthYear birthYear, Gender genderAnswer, PostalCode postalCode) {
         this.birthYear = birthYear;
         this.genderAnswer = genderAnswer;
         this.postalCode = postalCode;
      }

      public final BirthYear getBirthYear() {
         return this.birthYear;
      }

      public final Gender getGenderAnswer() {
         return this.genderAnswer;
      }

      public final PostalCode getPostalCode() {
         return this.postalCode;
      }

      @Override
      public boolean equals(Object o) {
         if (this == o) {
            return true;
         } else if (!(o instanceof SubmitCampaignUser.Request)) {
            return false;
         } else {
            SubmitCampaignUser.Request other = (SubmitCampaignUser.Request) o;
            if (!Objects.equals(this.birthYear, other.birthYear)) {
               return false;
            } else if (this.genderAnswer != other.genderAnswer) {
               return false;
            } else if (!Objects.equals(this.postalCode, other.postalCode)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public int hashCode() {
         // hashCode dereferences all three fields, so it requires them to be non-null, unlike
         // equals.
         int result = this.birthYear.hashCode();
         result = result * 31 + this.genderAnswer.hashCode();
         result = result * 31 + this.postalCode.hashCode();
         return result;
      }

      @Override
      public String toString() {
         return "Request(birthYear=" + this.birthYear + ", genderAnswer=" + this.genderAnswer + ", postalCode=" + this.postalCode + ")";
      }
   }
}
