/*
 * Abstract binding for fragment_walkthrough_page. It holds an image, a top LinearLayout, a
 * description text and a message text. It declares no variable setters, so the views are reached
 * only through these public fields. The inflate overloads build the concrete binding through
 * ViewDataBinding.inflateInternal, and the three-argument form passes a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.calterio.android.quocardpay.R;

public abstract class WalkthroughPageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView walkthroughImage;
    @NonNull
    public final LinearLayout layoutTop;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final TextView messageText;

    /**
     * Subclasses pass these arguments by position; WalkthroughPageBindingImpl supplies slots 3, 1,
     * 4 and 2 in that order.
     */
    protected WalkthroughPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView walkthroughImage,
        LinearLayout layoutTop,
        AppCompatTextView descriptionText,
        TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.walkthroughImage = walkthroughImage;
        this.layoutTop = layoutTop;
        this.descriptionText = descriptionText;
        this.messageText = messageText;
    }

    @NonNull
    public static WalkthroughPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static WalkthroughPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails if the layout is bound to a class other than this one or a subclass.
        return (WalkthroughPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_walkthrough_page, root, attachToRoot, component);
    }

}
