/*
 * Abstract base for the toolbar binding. It holds the mapped back button, title view and toolbar,
 * plus the three bound variables that a subclass stores in its setters and reads when binding. The
 * abstract setters are the only way these variables are set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.navigation.BackButtonHandler;

public abstract class ToolbarBindingBase extends ViewDataBinding {

    public final ImageButton backButton;
    public final TextView titleView;
    public final Toolbar toolbar;

    protected Boolean backVisible;
    protected String title;
    protected BackButtonHandler viewModel;

    protected ToolbarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton backButton, TextView title, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        // The constructor parameter named title is the TextView. The title field holds the bound
        // string.
        this.titleView = title;
        this.toolbar = toolbar;
    }

    public abstract void setBackVisible(Boolean backVisible);

    public abstract void setTitle(String title);

    public abstract void setViewModel(BackButtonHandler viewModel);
}
