package app.ui;

import android.view.View;

import gb.s_2;

public abstract class VisibilityBindingAdapter {
    public static final void setVisible(View view, boolean visible) {
        s_2.f(view, "view");
        // false gives GONE, not INVISIBLE, so the hidden view takes no layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
