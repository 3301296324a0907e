/*
 * Runs three launch checks as one Single that emits the empty response value only when all of them
 * pass. It first clears the app settings if the key store reports that a reset is needed. It then
 * fails with GoogleApiAvailabilityException when the availability check reports Failure, and
 * finally fails with LaunchException when the device is not allowed. The steps are chained with
 * andThen, so each later step is subscribed only after the earlier one completes, and any error
 * ends the chain.
 */
package app.usecase;

import io.reactivex.Completable;
import io.reactivex.Single;

import app.core.ExecutionThreads;
import app.core.SingleNoRequestUseCase;
import app.core.UseCase;
import app.device.CheckAllowedDevice;
import app.keystore.CheckResetKeyStoreKey;
import app.settings.AppSettings;

import jp.calterio.android.quocardpay.presenter.launch.CheckGoogleApiAvailability;
import jp.calterio.android.quocardpay.presenter.launch.GoogleApiAvailabilityException;
import jp.calterio.android.quocardpay.presenter.launch.GoogleApiAvailabilityResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CheckLaunchConditions extends SingleNoRequestUseCase {
   private final CheckResetKeyStoreKey checkResetKeyStoreKey;
   private final AppSettings appPrefAccessor;
   private final CheckGoogleApiAvailability checkGoogleApiAvailability;
   private final CheckAllowedDevice checkAllowedDevice;
   private final ExecutionThreads executionThreads;

   public CheckLaunchConditions(CheckResetKeyStoreKey checkResetKeyStoreKey, AppSettings appPrefAccessor, CheckGoogleApiAvailability checkGoogleApiAvailability, CheckAllowedDevice checkAllowedDevice, ExecutionThreads executionThreads) {
      super(executionThreads);
      this.checkResetKeyStoreKey = checkResetKeyStoreKey;
      this.appPrefAccessor = appPrefAccessor;
      this.checkGoogleApiAvailability = checkGoogleApiAvailability;
      this.checkAllowedDevice = checkAllowedDevice;
      this.executionThreads = executionThreads;
   }

   // Fails with the availability error when Google APIs are not usable.
   private final Completable checkGoogleApi() {
      Single availability = this.checkGoogleApiAvailability.check();
      // Throwing inside doOnSuccess turns the Single into an error; ignoreElement drops a passing
      // value so the step just completes.
      Completable result = availability.doOnSuccess(value -> {
         if (value instanceof GoogleApiAvailabilityResult.Failure) {
            throw new GoogleApiAvailabilityException((GoogleApiAvailabilityResult.Failure) value);
         }
      }).ignoreElement();
      return result;
   }

   private final Completable checkAllowedDevice() {
      Completable result;
      // isAllowed() is read when this method is called, which in buildUseCase is while the chain
      // is assembled, before the reset and API steps run; only the resulting completion or error
      // waits its turn.
      if (this.checkAllowedDevice.isAllowed()) {
         result = Completable.complete();
      } else {
         result = Completable.error(new LaunchException());
      }

      return result;
   }

   private final Completable resetKeyStoreIfNeeded(Function0<Unit> onReset) {
      Single needsReset = this.checkResetKeyStoreKey.needsReset();
      Completable result = needsReset.doOnSuccess(value -> {
         // The emitted value is treated as a Boolean; false completes without touching the
         // settings.
         if ((Boolean) value) {
            onReset.invoke();
         }
      }).ignoreElement();
      return result;
   }

   @Override
   protected Single buildUseCase() {
      Function0<Unit> onReset = () -> {
         this.appPrefAccessor.clear();
         return Unit.INSTANCE;
      };
      Single result = this.resetKeyStoreIfNeeded(onReset).andThen(this.checkGoogleApi()).andThen(this.checkAllowedDevice()).andThen(Single.just(UseCase.EmptyResponseValue.INSTANCE));
      return result;
   }
}
