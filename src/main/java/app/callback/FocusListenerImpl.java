package app.callback;

import android.view.View;

/**
 * A focus listener that hands the change on to its binding with the id of the bound expression.
 */
public final class FocusListenerImpl implements View.OnFocusChangeListener {
    private final FocusCallback callback;
    private final int sourceId;

    public FocusListenerImpl(FocusCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        callback.onFocusChange(sourceId, view, hasFocus);
    }

    public interface FocusCallback {
        void onFocusChange(int sourceId, View view, boolean hasFocus);
    }
}
