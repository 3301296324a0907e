package callback;

import android.view.View;

/**
 * The focus listener the data-binding compiler generates for a binding's listener expressions: it hands each focus
 * change to the binding with the id of the expression that made it.
 */
public final class FocusListenerImpl implements View.OnFocusChangeListener {
    private final FocusCallback callback;
    /**
     * Tells the one shared callback which listener expression the focus change came from.
     */
    private final int sourceId;

    public FocusListenerImpl(FocusCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Called both when focus is gained and when it is lost; hasFocus says which.
        callback.onFocusChange(sourceId, view, hasFocus);
    }

    public interface FocusCallback {
        void onFocusChange(int sourceId, View view, boolean hasFocus);
    }
}
