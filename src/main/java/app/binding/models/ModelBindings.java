package app.binding.models;

import android.view.View;

/**
 * Binding adapter that puts a row's model on the row's view (its tag), so a click listener on the
 * view can tell which item was tapped.
 */
public abstract class ModelBindings {
    public static final void setModel(View view, Object model) {
        view.setTag(model);
    }
}
