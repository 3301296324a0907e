/*
 * Shows a full-screen, transparent, non-cancelable progress dialog and hides it again, finding it
 * through one fixed fragment tag. The Companion's show methods throw if a fragment with that tag
 * already exists, then create and show a new instance; the dismiss methods look the tag up and
 * dismiss only a ProgressDialogFragment, doing nothing otherwise. The fragment variants use the
 * fragment's parent manager and the activity variants use the activity's support manager, so a
 * dialog shown through one pair must be dismissed through the matching one. onCreateDialog builds
 * the dialog from the progress layout.
 */
package app.belletix.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import jp.calterio.android.quocardpay.R;

public final class ProgressDialogFragment extends DialogFragment {
    /**
     * Tag shared by all show and dismiss methods; it is the only way they find the shown dialog.
     */
    private static final String PROGRESS_DIALOG_FRAGMENT = "PROGRESS_DIALOG_FRAGMENT";
    public static final Companion Companion = new Companion(null);

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog is built on the fragment's activity; requireActivity throws if the
        // fragment is not attached.
        Dialog dialog = new Dialog(requireActivity());
        // The no-title feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_progress);
        // getWindow can return null, so each window change is guarded.
        Window window = dialog.getWindow();
        if (window != null) {
            // Only the layout's own content is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        Window layoutWindow = dialog.getWindow();
        if (layoutWindow != null) {
            // The dialog covers the whole screen and blocks touches behind it.
            layoutWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return dialog;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Fragment の親 FragmentManager に ProgressDialogFragment を表示する。
         * 既に表示中の場合は IllegalStateException を投げる。
         *
         * @param fragment 表示を要求する Fragment
         */
        public final void showFromFragment(Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
            // Any fragment under the tag, not only a progress dialog, blocks showing.
            if (parentFragmentManager.findFragmentByTag(ProgressDialogFragment.PROGRESS_DIALOG_FRAGMENT) != null) {
                throw new IllegalStateException("PROGRESS_DIALOG_FRAGMENT is now showing".toString());
            }
            ProgressDialogFragment progressDialog = new ProgressDialogFragment();
            // Not cancelable, so back presses and outside touches don't close it; only the dismiss
            // methods do.
            progressDialog.setCancelable(false);
            progressDialog.show(parentFragmentManager, ProgressDialogFragment.PROGRESS_DIALOG_FRAGMENT);
        }

        /**
         * Fragment の親 FragmentManager から ProgressDialogFragment を非表示にする。
         *
         * @param fragment 非表示を要求する Fragment
         */
        public final void dismissFromFragment(Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Fragment findFragmentByTag = fragment.getParentFragmentManager().findFragmentByTag(ProgressDialogFragment.PROGRESS_DIALOG_FRAGMENT);
            DialogFragment dialogFragment = null;
            // A tag match of another type is ignored rather than cast.
            if (findFragmentByTag instanceof ProgressDialogFragment) {
                dialogFragment = (ProgressDialogFragment) findFragmentByTag;
            }
            // With no dialog found, nothing happens, so a second dismiss call does nothing.
            if (dialogFragment != null) {
                dialogFragment.dismiss();
            }
        }

        /**
         * FragmentActivity から直接ProgressDialogFragmentを表示する。
         * 既に表示中の場合は IllegalStateException を投げる。
         *
         * @param activity 表示を要求する FragmentActivity
         */
        public final void showFromActivity(FragmentActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // Same duplicate check as showFromFragment, against the activity's manager.
            if (fragmentManager.findFragmentByTag(ProgressDialogFragment.PROGRESS_DIALOG_FRAGMENT) != null) {
                throw new IllegalStateException("PROGRESS_DIALOG_FRAGMENT is now showing".toString());
            }
            ProgressDialogFragment progressDialog = new ProgressDialogFragment();
            progressDialog.setCancelable(false);
            progressDialog.show(fragmentManager, ProgressDialogFragment.PROGRESS_DIALOG_FRAGMENT);
        }

        /**
         * FragmentActivity から直接ProgressDialogFragmentを非表示にする。
         *
         * @param activity 非表示を要求する FragmentActivity
         */
        public final void dismissFromActivity(FragmentActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Fragment findFragmentByTag = activity.getSupportFragmentManager().findFragmentByTag(ProgressDialogFragment.PROGRESS_DIALOG_FRAGMENT);
            DialogFragment dialogFragment = null;
            if (findFragmentByTag instanceof ProgressDialogFragment) {
                dialogFragment = (ProgressDialogFragment) findFragmentByTag;
            }
            if (dialogFragment != null) {
                dialogFragment.dismiss();
            }
        }
    }
}
