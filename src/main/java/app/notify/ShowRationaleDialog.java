/*
 * A Function1 that shows a non-cancelable alert with the notification rationale text and one OK
 * button. The onClose callback it receives runs from the dismiss listener, so it fires after OK
 * closes the dialog.
 */
package app.notify;

import android.app.Activity;
import android.content.DialogInterface;

import jp.calterio.android.quocardpay.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ShowRationaleDialog extends Lambda implements Function1 {
   private final Activity activity;

   ShowRationaleDialog(Activity activity) {
      super(1);
      this.activity = activity;
   }

   private static final void invoke$lambda$0(Function0 onClose, DialogInterface dialog) {
      Intrinsics.checkNotNullParameter(onClose, "$onClose");
      onClose.invoke();
   }

   // Shows the rationale dialog; onClose runs when it is dismissed.
   public final void invoke(Function0 onClose) {
      Intrinsics.checkNotNullParameter(onClose, "onClose");
      androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.activity);
      builder.setMessage(R.string.dialog_request_notification_permission_message);
      // With cancel disabled, back presses and outside touches do not close the dialog, so OK is
      // the path to dismissal and to onClose.
      builder.setCancelable(false);
      // A null listener still dismisses the dialog, which triggers the dismiss listener below.
      builder.setPositiveButton(R.string.common_ok, null);
      builder.setOnDismissListener(dialog -> invoke$lambda$0(onClose, dialog));
      builder.show();
   }

   @Override
   public Object invoke(Object p1) {
      // Generic entry point: casts the argument to Function0, so any other type throws
      // ClassCastException.
      this.invoke((Function0) p1);
      return Unit.INSTANCE;
   }
}
