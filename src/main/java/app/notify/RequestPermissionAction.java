/*
 * Zero-argument callback given to the rationale step. When invoked it launches the
 * POST_NOTIFICATIONS request and stores the current time as the last request date. It reaches the
 * helper's private fields through static accessors. Each invocation launches again and overwrites
 * the stored date.
 */
package app.notify;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RequestPermissionAction extends Lambda implements Function0 {
   private final androidx.activity.result.ActivityResultLauncher launcher;
   private final NotificationPermissionHelper helper;

   RequestPermissionAction(androidx.activity.result.ActivityResultLauncher launcher, NotificationPermissionHelper helper) {
      super(0);
      this.launcher = launcher;
      this.helper = helper;
   }

   public final void requestPermission() {
      this.launcher.launch("android.permission.POST_NOTIFICATIONS");
      NotificationPermissionHelper.access$getAppPrefAccessor$p(this.helper)
            .setLastDateOfNotificationPermissionRequest(NotificationPermissionHelper.access$getCurrentTimeProvider$p(this.helper).invoke());
   }

   @Override
   public Object invoke() {
      this.requestPermission();
      // Returns Unit because Function0 must return a value.
      return Unit.INSTANCE;
   }
}
