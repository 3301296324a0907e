package app.callback;

import android.view.View;

/**
 * A binding's click listener: passes the click on to the binding with the id of the expression
 * that set it, so that one binding serves all its buttons.
 */
public final class ClickListenerImpl implements View.OnClickListener {
    private final ClickCallback callback;
    private final int sourceId;

    public ClickListenerImpl(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId, view);
    }

    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }
}
