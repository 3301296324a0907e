package app.error2;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import jp.calterio.android.quocardpay.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class DialogExtKt {
    /**
     * An alert with an optional title, the message and an OK button that runs onOk with the fragment. Without
     * onCancel the dialog can only be closed with OK; with it, back also closes it and runs onCancel.
     */
    public static final AlertDialog.Builder buildAlert(Fragment fragment, Integer titleId, String message, Function1 onOk, Function1 onCancel) {
        // The receiver is checked under the name "<this>", as an extension function's would be.
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(onOk, "onOk");
        // requireContext throws unless the fragment is attached.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        if (titleId != null) {
            builder.setTitle(titleId);
        }
        builder.setMessage(message);
        // onOk gets the fragment, not the dialog or the button.
        builder.setPositiveButton(R.string.common_ok, (dialog, which) -> onOk.invoke(fragment));
        // Without onCancel, back and taps outside never close the dialog, so only OK does.
        builder.setCancelable(onCancel != null);
        if (onCancel != null) {
            builder.setOnCancelListener(dialog -> onCancel.invoke(fragment));
        }
        return builder;
    }

    // Bit 8 of the mask leaves out onCancel.
    public static AlertDialog.Builder buildAlert$default(Fragment fragment, Integer titleId, String message, Function1 onOk, Function1 onCancel, int mask, Object marker) {
        // Other mask bits are ignored; a null titleId still means no title.
        return buildAlert(fragment, titleId, message, onOk, (mask & 8) != 0 ? null : onCancel);
    }

    public static final AlertDialog.Builder buildAlertRes(Fragment fragment, Integer titleId, int messageId, Function1 onOk, Function1 onCancel) {
        // The message is read through the fragment, so it must be attached here too.
        return buildAlert(fragment, titleId, fragment.getString(messageId), onOk, onCancel);
    }

    public static AlertDialog.Builder buildAlertRes$default(Fragment fragment, Integer titleId, int messageId, Function1 onOk, Function1 onCancel, int mask, Object marker) {
        return buildAlertRes(fragment, titleId, messageId, onOk, (mask & 8) != 0 ? null : onCancel);
    }
}
