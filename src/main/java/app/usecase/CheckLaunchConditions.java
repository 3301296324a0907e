package app.usecase;

import g7.b_2;
import g7.o_2;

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
   private final b_2 checkGoogleApi() {
      // A Failure result is converted into an error, so the chain below stops at this step.
      o_2 availability = this.checkGoogleApiAvailability.check();
      b_2 result = availability.f(value -> {
         if (value instanceof GoogleApiAvailabilityResult.Failure) {
            throw new GoogleApiAvailabilityException((GoogleApiAvailabilityResult.Failure) value);
         }
      }).j();
      return result;
   }

   private final b_2 checkAllowedDevice() {
      b_2 result;
      if (this.checkAllowedDevice.isAllowed()) {
         result = b_2.e();
      } else {
         // Disallowed devices fail the launch with LaunchException.
         result = b_2.f(new LaunchException());
      }

      return result;
   }

   private final b_2 resetKeyStoreIfNeeded(Function0<Unit> onReset) {
      o_2 needsReset = this.checkResetKeyStoreKey.needsReset();
      b_2 result = needsReset.f(value -> {
         // Settings are cleared only when the key store reports that a reset is needed.
         if ((Boolean) value) {
            onReset.invoke();
         }
      }).j();
      return result;
   }

   @Override
   protected o_2 buildUseCase() {
      Function0<Unit> onReset = () -> {
         this.appPrefAccessor.clear();
         return Unit.INSTANCE;
      };
      // Steps run in order and stop at the first failure. The key store reset and settings clear
      // therefore happen even if the API or device check fails later. Success yields the shared
      // empty response.
      o_2 result = this.resetKeyStoreIfNeeded(onReset).c(this.checkGoogleApi()).c(this.checkAllowedDevice()).d(o_2.k(UseCase.EmptyResponseValue.INSTANCE));
      return result;
   }
}
