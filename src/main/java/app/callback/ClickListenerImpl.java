package app.callback;

import android.view.View;

/**
 * A click listener that a binding sets on one of its views; it tells the binding which of its
 * listeners fired by the source id given at construction.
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

    /** The binding that receives the clicks. */
    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }
}
