/*
 * Abstract holder for a row with one title view; it keeps the click listener and the
 * PassCodeSetting item that a subclass such as ItemDetailBinding applies to the row.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.PassCodeSetting;

public abstract class TextItemBinding extends ViewDataBinding  {

    public final TextView titleText;

    protected View.OnClickListener clickListener;
    protected PassCodeSetting item;

    protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
