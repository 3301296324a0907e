/*
 * Abstract base holding the row's Switch and its three bound variables. A subclass assigns the
 * variables in its setters and reads them in executeBindings.
 */
package app.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

import app.model.PassCodeSetting;

public abstract class SwitchRowBindingBase extends ViewDataBinding {

    public final Switch toggle;

    protected CompoundButton.OnCheckedChangeListener checkedListener;
    protected View.OnClickListener clickListener;
    protected PassCodeSetting viewModel;

    protected SwitchRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        Switch toggle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toggle = toggle;
    }
}
