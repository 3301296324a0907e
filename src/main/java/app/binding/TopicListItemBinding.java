/*
 * Declares the views of one topic list row (title and value texts and an optional item layout)
 * plus the bound Topic, leaving setViewModel and the binding logic to a subclass. inflate builds
 * the row through ViewDataBinding.inflateInternal and returns it typed as this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.Topic;
import jp.calterio.android.quocardpay.R;

public abstract class TopicListItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * Nullable, unlike the two texts, so callers must check it before use.
     */
    @Nullable
    public final LinearLayout itemLayout;

    /**
     * Holds the Topic passed to setViewModel, for the subclass to read when it rebinds.
     */
    @Bindable
    protected Topic viewModel;

    protected TopicListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, TextView valueText, LinearLayout itemLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
        this.itemLayout = itemLayout;
    }

    public abstract void setViewModel(@Nullable Topic topic);

    @NonNull
    public static TopicListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // Passes no binding component, the same as calling the four-argument overload with null.
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static TopicListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        return (TopicListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.topic_list_item, parent,
            attachToParent, component);
    }
}
