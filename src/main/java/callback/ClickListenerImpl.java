package callback;

import android.view.View;

/**
 * The click listener the data-binding compiler generates for a binding's listener expressions: it hands each click to
 * the binding with the id of the expression that made it.
 */
public final class ClickListenerImpl implements View.OnClickListener {
    private final ClickCallback callback;
    /**
     * Tells the one shared callback which listener expression the click came from.
     */
    private final int sourceId;

    public ClickListenerImpl(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The view is passed on unchanged.
        callback.onClick(sourceId, view);
    }

    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }
}
