/*
 * Abstract holder for the code-entry layout: it keeps final references to its views and to the
 * current model, and its static inflate methods build the binding from
 * R.layout.fragment_code_input. Subclasses supply setModel and all binding logic; CodeInputBinding
 * is one of them and passes the views in the order this constructor expects.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.main.codeinput.CodeInputViewModel;

public abstract class CodeInputLayoutBinding extends ViewDataBinding {

    public final Button submitButton;

    public final LinearLayout contentLayout;

    public final TextInputEditText codeInput;

    public final TextInputLayout codeLayout;

    public final ImageView iconImage;

    public final ScrollView scrollView;

    public final TextView titleText;

    public final TextView descriptionText;

    /**
     * Subclasses set this in setModel and read it in their binding and listener code; it may be
     * null, and CodeInputBinding checks for that before each use.
     */
    protected CodeInputViewModel model;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the views are
     * stored as given, with no null checks.
     */
    protected CodeInputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     Button submitButton,
                                     LinearLayout contentLayout,
                                     TextInputEditText codeInput,
                                     TextInputLayout codeLayout,
                                     ImageView iconImage,
                                     ScrollView scrollView,
                                     TextView titleText,
                                     TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.codeInput = codeInput;
        this.codeLayout = codeLayout;
        this.iconImage = iconImage;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public static CodeInputLayoutBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The returned default component is discarded; the four-argument overload is called with a
        // null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static CodeInputLayoutBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object bindingComponent) {
        // inflateInternal inflates the layout under root and returns its binding, which is cast to
        // this type.
        return (CodeInputLayoutBinding)
                ViewDataBinding.inflateInternal(inflater,
                        R.layout.fragment_code_input, root, attachToRoot, bindingComponent);
    }

    /**
     * CodeInputBinding's implementation stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setModel(CodeInputViewModel CodeInputViewModel);

}
