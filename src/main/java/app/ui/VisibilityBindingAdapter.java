/*
 * Shows a view, or hides it with GONE so that the hidden view also gives up its layout space.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class VisibilityBindingAdapter {
    public static final void setVisible(View view, boolean visible) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
