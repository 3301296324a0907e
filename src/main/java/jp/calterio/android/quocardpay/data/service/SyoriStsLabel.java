/*
 * Turns the status code string carried by a server response into a singleton label object that
 * implements ErrorLabel. Every label is a nested final subclass with a private constructor and a
 * single INSTANCE, so labels can be compared by identity and only nested classes can extend
 * SyoriStsLabel. A static table, built once when the class initialises, links each known code to
 * its label. Companion.fromCode looks codes up in that table and falls back to OtherPIError.
 * ErrorCodeKind separately pairs nine named constants with fixed four-digit codes.
 */
package jp.calterio.android.quocardpay.data.service;

import java.util.Map;

import app.error.ErrorLabel;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

public abstract class SyoriStsLabel implements ErrorLabel {
   public static final Companion Companion;
   // Server status code to label; several codes share a label.
   private static final Map<String, ? extends SyoriStsLabel> labelsByCode;

   static {
      Companion = new Companion();
      // Codes are exact, case-sensitive strings of three or four characters, such as "019", "A74"
      // or "Q401". All 42 keys are distinct. Five labels serve two codes each: InvalidUser ("003",
      // "138"), InvalidRequest ("050", "A50"), ObtainTokenError ("A70", "A71"), CardUnregistered
      // ("029", "A76") and ServerError ("099", "A99").
      Pair[] pairs = new Pair[]{TuplesKt.to("000", Success.INSTANCE), TuplesKt.to("001", UnknownUser.INSTANCE), TuplesKt.to("002", OtherAuthError.INSTANCE), TuplesKt.to("003", InvalidUser.INSTANCE), TuplesKt.to("012", RetryError.INSTANCE), TuplesKt.to("014", AlreadyRegisteredPc.INSTANCE), TuplesKt.to("015", AlreadyRegisteredMobile.INSTANCE), TuplesKt.to("016", CurrencyIdUnregistered.INSTANCE), TuplesKt.to("017", Franchise3GIdUnregistered.INSTANCE), TuplesKt.to("018", Franchise2GIdUnregistered.INSTANCE), TuplesKt.to("019", PointLimitOver.INSTANCE), TuplesKt.to("021", NotChargeable.INSTANCE), TuplesKt.to("029", CardUnregistered.INSTANCE), TuplesKt.to("031", InvalidCard.INSTANCE), TuplesKt.to("032", InvalidAccount.INSTANCE), TuplesKt.to("033", AccountUnregistered.INSTANCE), TuplesKt.to("035", CardClassUnregistered.INSTANCE), TuplesKt.to("036", ReasonCodeError.INSTANCE), TuplesKt.to("050", InvalidRequest.INSTANCE), TuplesKt.to("099", ServerError.INSTANCE), TuplesKt.to("113", InvalidValueCode.INSTANCE), TuplesKt.to("114", ExpiredValueCode.INSTANCE), TuplesKt.to("117", UnusedValueCode.INSTANCE), TuplesKt.to("118", InappropriateUserType.INSTANCE), TuplesKt.to("120", CodeCreationError.INSTANCE), TuplesKt.to("127", UnknownTopic.INSTANCE), TuplesKt.to("130", AuthCodeUnregistered.INSTANCE), TuplesKt.to("138", InvalidUser.INSTANCE), TuplesKt.to("142", AuthCodeUnmatched.INSTANCE), TuplesKt.to("143", AuthenticationLocked.INSTANCE), TuplesKt.to("A50", InvalidRequest.INSTANCE), TuplesKt.to("A70", ObtainTokenError.INSTANCE), TuplesKt.to("A71", ObtainTokenError.INSTANCE), TuplesKt.to("A74", DenialOfExecution.INSTANCE), TuplesKt.to("A75", UuidUnregistered.INSTANCE), TuplesKt.to("A76", CardUnregistered.INSTANCE), TuplesKt.to("A77", AppVersionError.INSTANCE), TuplesKt.to("A99", ServerError.INSTANCE), TuplesKt.to("Q301", FetusValueCode.INSTANCE), TuplesKt.to("Q401", EntryCampaignError.INSTANCE), TuplesKt.to("Q402", CampaignUserUnregistered.INSTANCE), TuplesKt.to("Q499", CampaignError.INSTANCE)};
      // mapOf copies the pairs into an insertion-ordered map. Adding a code means adding a pair
      // above, and reusing an existing key would silently replace the earlier label with the later
      // one.
      labelsByCode = MapsKt.mapOf(pairs);
   }

   private SyoriStsLabel() {
   }

   /**
    * Gives the runtime class's simple name, e.g. "AuthenticationLocked" for
    * AuthenticationLocked.INSTANCE, so a logged label shows which case it is.
    */
   public String toString() {
      String simpleName = this.getClass().getSimpleName();
      return simpleName;
   }

   public static final class Companion {
      private Companion() {
      }

      // Unknown codes fall back to OtherPIError.
      public final SyoriStsLabel fromCode(String code) {
         // Lookup is an exact string match: "004", a lowercase "a50" or an unpadded "0" find no
         // entry and yield null here.
         SyoriStsLabel label = labelsByCode.get(code);
         if(label == null) {
            label = OtherPIError.INSTANCE;
         }

         // The result is either a label from the table or OtherPIError.INSTANCE.
         return label;
      }

      /**
       * Not part of the code table: fromCode("0001") finds no entry and returns OtherPIError, not
       * anything tied to Required.
       */
      public static enum ErrorCodeKind {
         None("0000"),
         Required("0001"),
         Attribute("0002"),
         Length("0003"),
         Format("0004"),
         Correlation("0005"),
         DateBoundary("0006"),
         ProhibitionChar("0007"),
         MailAddressFormat("0008");

         /**
          * Set once per constant at construction; getCode returns it unchanged.
          */
         private final String code;

         private ErrorCodeKind(String code) {
            this.code = code;
         }

         public final String getCode() {
            return this.code;
         }
      }
   }

   /**
    * Returned by fromCode for "033".
    */
   public static final class AccountUnregistered extends SyoriStsLabel {
      public static final AccountUnregistered INSTANCE = new AccountUnregistered();

      private AccountUnregistered() {
         super();
      }
   }

   /**
    * Returned by fromCode for "015".
    */
   public static final class AlreadyRegisteredMobile extends SyoriStsLabel {
      public static final AlreadyRegisteredMobile INSTANCE = new AlreadyRegisteredMobile();

      private AlreadyRegisteredMobile() {
         super();
      }
   }

   /**
    * Returned by fromCode for "014".
    */
   public static final class AlreadyRegisteredPc extends SyoriStsLabel {
      public static final AlreadyRegisteredPc INSTANCE = new AlreadyRegisteredPc();

      private AlreadyRegisteredPc() {
         super();
      }
   }

   /**
    * Returned by fromCode for "A77".
    */
   public static final class AppVersionError extends SyoriStsLabel {
      public static final AppVersionError INSTANCE = new AppVersionError();

      private AppVersionError() {
         super();
      }
   }

   /**
    * Returned by fromCode for "142".
    */
   public static final class AuthCodeUnmatched extends SyoriStsLabel {
      public static final AuthCodeUnmatched INSTANCE = new AuthCodeUnmatched();

      private AuthCodeUnmatched() {
         super();
      }
   }

   /**
    * Returned by fromCode for "130".
    */
   public static final class AuthCodeUnregistered extends SyoriStsLabel {
      public static final AuthCodeUnregistered INSTANCE = new AuthCodeUnregistered();

      private AuthCodeUnregistered() {
         super();
      }
   }

   /**
    * Returned by fromCode for "143".
    */
   public static final class AuthenticationLocked extends SyoriStsLabel {
      public static final AuthenticationLocked INSTANCE = new AuthenticationLocked();

      private AuthenticationLocked() {
         super();
      }
   }

   /**
    * Returned by fromCode for "Q499".
    */
   public static final class CampaignError extends SyoriStsLabel {
      public static final CampaignError INSTANCE = new CampaignError();

      private CampaignError() {
         super();
      }
   }

   /**
    * Returned by fromCode for "Q402".
    */
   public static final class CampaignUserUnregistered extends SyoriStsLabel {
      public static final CampaignUserUnregistered INSTANCE = new CampaignUserUnregistered();

      private CampaignUserUnregistered() {
         super();
      }
   }

   /**
    * Returned by fromCode for "035".
    */
   public static final class CardClassUnregistered extends SyoriStsLabel {
      public static final CardClassUnregistered INSTANCE = new CardClassUnregistered();

      private CardClassUnregistered() {
         super();
      }
   }

   /**
    * Shared by two codes: fromCode returns it for both "029" and "A76".
    */
   public static final class CardUnregistered extends SyoriStsLabel {
      public static final CardUnregistered INSTANCE = new CardUnregistered();

      private CardUnregistered() {
         super();
      }
   }

   /**
    * Returned by fromCode for "120".
    */
   public static final class CodeCreationError extends SyoriStsLabel {
      public static final CodeCreationError INSTANCE = new CodeCreationError();

      private CodeCreationError() {
         super();
      }
   }

   /**
    * Returned by fromCode for "016".
    */
   public static final class CurrencyIdUnregistered extends SyoriStsLabel {
      public static final CurrencyIdUnregistered INSTANCE = new CurrencyIdUnregistered();

      private CurrencyIdUnregistered() {
         super();
      }
   }

   /**
    * Returned by fromCode for "A74".
    */
   public static final class DenialOfExecution extends SyoriStsLabel {
      public static final DenialOfExecution INSTANCE = new DenialOfExecution();

      private DenialOfExecution() {
         super();
      }
   }

   /**
    * Returned by fromCode for "Q401".
    */
   public static final class EntryCampaignError extends SyoriStsLabel {
      public static final EntryCampaignError INSTANCE = new EntryCampaignError();

      private EntryCampaignError() {
         super();
      }
   }

   /**
    * Returned by fromCode for "114".
    */
   public static final class ExpiredValueCode extends SyoriStsLabel {
      public static final ExpiredValueCode INSTANCE = new ExpiredValueCode();

      private ExpiredValueCode() {
         super();
      }
   }

   /**
    * Returned by fromCode for "Q301".
    */
   public static final class FetusValueCode extends SyoriStsLabel {
      public static final FetusValueCode INSTANCE = new FetusValueCode();

      private FetusValueCode() {
         super();
      }
   }

   /**
    * Returned by fromCode for "018".
    */
   public static final class Franchise2GIdUnregistered extends SyoriStsLabel {
      public static final Franchise2GIdUnregistered INSTANCE = new Franchise2GIdUnregistered();

      private Franchise2GIdUnregistered() {
         super();
      }
   }

   /**
    * Returned by fromCode for "017".
    */
   public static final class Franchise3GIdUnregistered extends SyoriStsLabel {
      public static final Franchise3GIdUnregistered INSTANCE = new Franchise3GIdUnregistered();

      private Franchise3GIdUnregistered() {
         super();
      }
   }

   /**
    * Returned by fromCode for "118".
    */
   public static final class InappropriateUserType extends SyoriStsLabel {
      public static final InappropriateUserType INSTANCE = new InappropriateUserType();

      private InappropriateUserType() {
         super();
      }
   }

   /**
    * Returned by fromCode for "032".
    */
   public static final class InvalidAccount extends SyoriStsLabel {
      public static final InvalidAccount INSTANCE = new InvalidAccount();

      private InvalidAccount() {
         super();
      }
   }

   /**
    * Returned by fromCode for "031".
    */
   public static final class InvalidCard extends SyoriStsLabel {
      public static final InvalidCard INSTANCE = new InvalidCard();

      private InvalidCard() {
         super();
      }
   }

   public static final class InvalidMailAddress extends SyoriStsLabel {
      public static final InvalidMailAddress INSTANCE = new InvalidMailAddress();

      private InvalidMailAddress() {
         super();
      }
   }

   /**
    * Shared by two codes: fromCode returns it for "050" and "A50".
    */
   public static final class InvalidRequest extends SyoriStsLabel {
      public static final InvalidRequest INSTANCE = new InvalidRequest();

      private InvalidRequest() {
         super();
      }
   }

   /**
    * Shared by two codes: fromCode returns it for "003" and "138".
    */
   public static final class InvalidUser extends SyoriStsLabel {
      public static final InvalidUser INSTANCE = new InvalidUser();

      private InvalidUser() {
         super();
      }
   }

   /**
    * Returned by fromCode for "113".
    */
   public static final class InvalidValueCode extends SyoriStsLabel {
      public static final InvalidValueCode INSTANCE = new InvalidValueCode();

      private InvalidValueCode() {
         super();
      }
   }

   /**
    * Returned by fromCode for "021".
    */
   public static final class NotChargeable extends SyoriStsLabel {
      public static final NotChargeable INSTANCE = new NotChargeable();

      private NotChargeable() {
         super();
      }
   }

   /**
    * Shared by two codes: fromCode returns it for "A70" and "A71".
    */
   public static final class ObtainTokenError extends SyoriStsLabel {
      public static final ObtainTokenError INSTANCE = new ObtainTokenError();

      private ObtainTokenError() {
         super();
      }
   }

   /**
    * Returned by fromCode for "002".
    */
   public static final class OtherAuthError extends SyoriStsLabel {
      public static final OtherAuthError INSTANCE = new OtherAuthError();

      private OtherAuthError() {
         super();
      }
   }

   /**
    * Not a value in the code table; fromCode returns it only when the lookup misses.
    */
   public static final class OtherPIError extends SyoriStsLabel {
      public static final OtherPIError INSTANCE = new OtherPIError();

      private OtherPIError() {
         super();
      }
   }

   /**
    * Returned by fromCode for "019".
    */
   public static final class PointLimitOver extends SyoriStsLabel {
      public static final PointLimitOver INSTANCE = new PointLimitOver();

      private PointLimitOver() {
         super();
      }
   }

   /**
    * Returned by fromCode for "036".
    */
   public static final class ReasonCodeError extends SyoriStsLabel {
      public static final ReasonCodeError INSTANCE = new ReasonCodeError();

      private ReasonCodeError() {
         super();
      }
   }

   /**
    * Returned by fromCode for "012".
    */
   public static final class RetryError extends SyoriStsLabel {
      public static final RetryError INSTANCE = new RetryError();

      private RetryError() {
         super();
      }
   }

   /**
    * Shared by two codes: fromCode returns it for "099" and "A99".
    */
   public static final class ServerError extends SyoriStsLabel {
      public static final ServerError INSTANCE = new ServerError();

      private ServerError() {
         super();
      }
   }

   /**
    * Returned by fromCode for "000".
    */
   public static final class Success extends SyoriStsLabel {
      public static final Success INSTANCE = new Success();

      private Success() {
         super();
      }
   }

   /**
    * Returned by fromCode for "127".
    */
   public static final class UnknownTopic extends SyoriStsLabel {
      public static final UnknownTopic INSTANCE = new UnknownTopic();

      private UnknownTopic() {
         super();
      }
   }

   /**
    * Returned by fromCode for "001".
    */
   public static final class UnknownUser extends SyoriStsLabel {
      public static final UnknownUser INSTANCE = new UnknownUser();

      private UnknownUser() {
         super();
      }
   }

   /**
    * Returned by fromCode for "117".
    */
   public static final class UnusedValueCode extends SyoriStsLabel {
      public static final UnusedValueCode INSTANCE = new UnusedValueCode();

      private UnusedValueCode() {
         super();
      }
   }

   /**
    * Returned by fromCode for "A75".
    */
   public static final class UuidUnregistered extends SyoriStsLabel {
      public static final UuidUnregistered INSTANCE = new UuidUnregistered();

      private UuidUnregistered() {
         super();
      }
   }
}
