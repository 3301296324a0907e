/*
 * Wires an image button to the payment flow. A click reads the balance and passcode-lock suppliers
 * at that moment: with no balance it shows an alert, with a lock it opens PassCodeUnlockActivity,
 * and otherwise PaymentActivity. A successful unlock logs an analytics event and then opens
 * payment, and any payment result calls navigateToHome. The singleton INSTANCE builds each
 * PaymentButton through create.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsKt;
import app.util.BundleExtKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.passcode.unlock.PassCodeUnlockActivity;
import jp.calterio.android.quocardpay.presenter.payment.PaymentActivity;

public final class PaymentButtonBinder {

  public static final class PaymentButton {
    private final FragmentActivity activity;
    private final ImageButton imageButton;
    /**
     * Suppliers rather than values, so each click sees the current balance and lock state; each
     * must return a non-null Boolean or the unboxing in onClick throws NullPointerException.
     */
    private final Function0 haveBalance;
    private final Function0 havePassCodeLock;
    private final Function0 navigateToHome;
    private final ActivityResultLauncher unlockLauncher;
    private final ActivityResultLauncher paymentLauncher;

    public PaymentButton(FragmentActivity activity, ImageButton imageButton, Function0 haveBalance,
        Function0 havePassCodeLock, Function0 navigateToHome) {
      this.activity = activity;
      this.imageButton = imageButton;
      this.haveBalance = haveBalance;
      this.havePassCodeLock = havePassCodeLock;
      this.navigateToHome = navigateToHome;

      imageButton.setOnClickListener(v -> onClick(v));

      // Both launchers are registered in the constructor because registerForActivityResult throws
      // IllegalStateException once the activity has reached STARTED, so the button must be created
      // early in the activity's lifecycle, for example in onCreate.
      ActivityResultLauncher unlockLauncher = activity.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
          result -> onUnlockResult(this, result));
      this.unlockLauncher = unlockLauncher;

      ActivityResultLauncher paymentLauncher = activity.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
          result -> onPaymentResult(this, result));
      this.paymentLauncher = paymentLauncher;
    }

    private void onClick(View v) {
      boolean hasBalance = (Boolean) haveBalance.invoke();
      // Without balance the user only gets an informational alert whose OK button just dismisses
      // it; no screen is launched.
      if (!hasBalance) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getResources().getString(R.string.home_no_balance_title));
        builder.setMessage(activity.getResources().getString(R.string.home_no_balance_message));
        builder.setPositiveButton(R.string.common_ok, null);
        builder.show();
      } else {
        boolean hasPassCode = (Boolean) havePassCodeLock.invoke();
        if (hasPassCode) {
          navigateToPassCodeUnlock();
        } else {
          navigateToPayment();
        }
      }
    }

    private void navigateToPassCodeUnlock() {
      // The same source name is passed to logUnlockSuccess when the unlock returns.
      String sourceScreen = "payment";
      Intent intent = PassCodeUnlockActivity.Companion.createIntent$default(
          PassCodeUnlockActivity.Companion, activity, sourceScreen, null, 4, null);
      unlockLauncher.launch(intent);
    }

    private void navigateToPayment() {
      Intent intent = PaymentActivity.Companion.createIntent(activity);
      paymentLauncher.launch(intent);
    }

    private static void onUnlockResult(PaymentButton self, ActivityResult result) {
      // Only RESULT_OK continues; a cancelled or failed unlock leaves the user on the current
      // screen without opening payment.
      if (result.getResultCode() == FragmentActivity.RESULT_OK) {
        // Stays null when the result carries no Intent or the Intent has no extras, and is then
        // logged as null.
        String unlockMethod = null;
        Intent data = result.getData();
        if (data != null) {
          Bundle extras = data.getExtras();
          if (extras != null) {
            unlockMethod = (String) BundleExtKt.getSerializableCompat(
                extras, "BUNDLE_UNLOCK_METHOD", String.class);
          }
        }
        AnalyticsKt.logUnlockSuccess(self.activity, "payment", unlockMethod);
        self.navigateToPayment();
      }
    }

    private static void onPaymentResult(PaymentButton self, ActivityResult result) {
      // Returns home whatever the payment result was.
      self.navigateToHome.invoke();
    }
  }

  /**
   * Stateless singleton; the private constructor keeps INSTANCE the only instance.
   */
  public static final PaymentButtonBinder INSTANCE = new PaymentButtonBinder();

  private PaymentButtonBinder() {}

  /**
   * Rejects a null argument with a Kotlin null check before constructing, so the failure names the
   * parameter rather than surfacing on a later click.
   */
  public final PaymentButton create(FragmentActivity activity, ImageButton imageButton, Function0 haveBalance,
      Function0 havePassCodeLock, Function0 navigateToHome) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(imageButton, "imageButton");
    Intrinsics.checkNotNullParameter(haveBalance, "haveBalance");
    Intrinsics.checkNotNullParameter(havePassCodeLock, "havePassCodeLock");
    Intrinsics.checkNotNullParameter(navigateToHome, "navigateToHome");
    return new PaymentButton(activity, imageButton, haveBalance, havePassCodeLock, navigateToHome);
  }
}
