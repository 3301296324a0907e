/*
 * Decides whether and how to ask for the notification permission. requestPermissionIfNeeded acts
 * only on API 33 and above, when the permission is missing and the last recorded request is at
 * least a day old. It either launches the request directly, or passes a RequestPermissionAction to
 * a rationale callback to run later. Both paths store the current time through AppSettings, and
 * the cooldown check compares getLastDateOfNotificationPermissionRequest2 against the
 * DateProvider's current time.
 */
package app.notify;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import app.core.DateProvider;
import app.settings.AppSettings;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationPermissionHelper {
   private final AppSettings appPrefAccessor;
   private final DateProvider currentTimeProvider;
   public static final NotificationPermissionHelper.Companion Companion = new NotificationPermissionHelper.Companion((DefaultConstructorMarker) null);

   public NotificationPermissionHelper(AppSettings appPrefAccessor, DateProvider currentTimeProvider) {
      Intrinsics.checkNotNullParameter(appPrefAccessor, "appPrefAccessor");
      Intrinsics.checkNotNullParameter(currentTimeProvider, "currentTimeProvider");
      this.appPrefAccessor = appPrefAccessor;
      this.currentTimeProvider = currentTimeProvider;
   }

   /**
    * Static accessors that let RequestPermissionAction read the private settings and time
    * provider.
    */
   public static final AppSettings access$getAppPrefAccessor$p(NotificationPermissionHelper helper) {
      return helper.appPrefAccessor;
   }

   public static final DateProvider access$getCurrentTimeProvider$p(NotificationPermissionHelper helper) {
      return helper.currentTimeProvider;
   }

   /**
    * Default rationale: shows a dialog, then runs the action it is given when that dialog closes.
    */
   private final Function1 createRationaleShower(Activity activity) {
      return new ShowRationaleDialog(activity);
   }

   /**
    * Adds 1440 minutes to the request time and checks that it is still after compare. With a
    * request at 10:00 and compare at 09:59 the next day, the result is true; at exactly 10:00 the
    * next day compareTo returns 0, so the result is false.
    */
   private final boolean isWithinOneDay(Date time, Date compare) {
      Calendar intervalAfterRequest = this.toCalendar(time);
      // one day later
      intervalAfterRequest.add(Calendar.MINUTE, 1440);
      return intervalAfterRequest.compareTo(this.toCalendar(compare)) > 0;
   }

   // True while the last permission request is less than a day old.
   private final boolean isRequestCooldownActive() {
      // With no stored date the cooldown is off, so the first request always goes ahead.
      Date requestDate = this.appPrefAccessor.getLastDateOfNotificationPermissionRequest2();
      return requestDate != null ? this.isWithinOneDay(requestDate, this.currentTimeProvider.invoke()) : false;
   }

   // Uses the default rationale dialog when bit 2 of the mask is set.
   public static void requestPermissionIfNeeded$default(
      NotificationPermissionHelper helper, Activity activity, androidx.activity.result.ActivityResultLauncher requestPermissionLauncher,
      Function1 showRationaleMessage, int mask, Object marker
   ) {
      if ((mask & 4) != 0) {
         showRationaleMessage = helper.createRationaleShower(activity);
      }

      helper.requestPermissionIfNeeded(activity, requestPermissionLauncher, showRationaleMessage);
   }

   /**
    * Uses the default time zone; both dates in isWithinOneDay are converted the same way.
    */
   private final Calendar toCalendar(Date date) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(date);
      return calendar;
   }

   public final void requestPermissionIfNeeded(Activity activity, androidx.activity.result.ActivityResultLauncher requestPermissionLauncher, Function1 showRationaleMessage) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(requestPermissionLauncher, "requestPermissionLauncher");
      Intrinsics.checkNotNullParameter(showRationaleMessage, "showRationaleMessage");
      // Stops when below API 33, when permission is already granted, or during the cooldown.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && activity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED && !this.isRequestCooldownActive()) {
         // In the rationale path nothing is launched or stored here; both happen only if the
         // callback invokes the RequestPermissionAction.
         if (activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
            showRationaleMessage.invoke(new RequestPermissionAction(requestPermissionLauncher, this));
         } else {
            requestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            // Stores the request time, which starts the one-day cooldown.
            this.appPrefAccessor.setLastDateOfNotificationPermissionRequest(this.currentTimeProvider.invoke());
         }
      }

   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
