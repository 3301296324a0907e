/*
 * Fragment extension helpers that forward to the companion's fragment variants, so the dialog
 * lives in the fragment's parent manager; showing twice throws and dismissing with none shown does
 * nothing.
 */
package app.belletix.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class ProgressDialogKt {
    public static final void showProgressDialog(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        ProgressDialogFragment.Companion.showFromFragment(fragment);
    }

    public static final void dismissProgressDialog(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        ProgressDialogFragment.Companion.dismissFromFragment(fragment);
    }
}
