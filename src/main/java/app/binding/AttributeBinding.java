/*
 * Declares the view references and the view-model slot for the attribute input screen built from
 * fragment_attribute. The screen has two text inputs with their layouts, a three-option radio
 * group, labels, display texts and buttons inside a ScrollView. The inflate overloads obtain the
 * concrete binding from ViewDataBinding.inflateInternal. Subclasses implement
 * setAttributeViewModel, and getAttributeViewModel returns the protected field, which is null
 * until a subclass assigns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.calterio.android.quocardpay.presenter.main.campaign.attribute.AttributeViewModel;

/**
 * 属性入力画面のViewBinding
 */
public abstract class AttributeBinding extends ViewDataBinding {

    /**
     * Holds the last view model handed to the binding; it stays null until a subclass stores one.
     */
    protected AttributeViewModel attributeViewModel;

    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView displayOne;
    @NonNull
    public final TextView displayTwo;
    @NonNull
    public final LinearLayout groupContainer;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final TextView labelFive;
    @NonNull
    public final TextInputLayout inputLayoutTwo;
    @NonNull
    public final TextView labelSix;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextInputLayout inputLayoutOne;
    @NonNull
    public final RadioButton radioOne;
    @NonNull
    public final RadioButton radioTwo;
    @NonNull
    public final RadioButton radioThree;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextInputEditText inputOne;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final TextInputEditText inputTwo;
    @NonNull
    public final Guideline guideline;

    /**
     * The parameter order follows the layout, not the field order, and several names change along
     * the way. nextButton is stored as primaryButton, backButton as secondaryButton and
     * radioGroupTwo as radioGroup. The two edit texts become inputOne and inputTwo. Keep this
     * mapping when adding or reordering views, because subclasses pass the arguments by position.
     */
    protected AttributeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button actionButton,
        RadioButton radioOne,
        RadioButton radioTwo,
        RadioButton radioThree,
        TextView displayOne,
        TextView displayTwo,
        TextInputLayout inputLayoutOne,
        TextView labelThree,
        LinearLayout groupContainer,
        TextInputEditText inputOneEditText,
        TextView labelFour,
        RadioGroup radioGroupTwo,
        Guideline guideline,
        Barrier barrier,
        TextView labelFive,
        TextInputEditText inputTwoEditText,
        TextInputLayout inputLayoutTwo,
        TextView labelSix,
        MaterialButton nextButton,
        ScrollView scrollView,
        MaterialButton backButton) {
        // Gives ViewDataBinding the component, the root and the count of observed local fields
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.displayOne = displayOne;
        this.displayTwo = displayTwo;
        this.inputLayoutOne = inputLayoutOne;
        this.labelThree = labelThree;
        this.groupContainer = groupContainer;
        this.labelFour = labelFour;
        this.radioGroup = radioGroupTwo;
        this.barrier = barrier;
        this.labelFive = labelFive;
        this.inputLayoutTwo = inputLayoutTwo;
        this.labelSix = labelSix;
        this.primaryButton = nextButton;
        this.scrollView = scrollView;
        this.secondaryButton = backButton;
        this.guideline = guideline;
        this.inputOne = inputOneEditText;
        this.inputTwo = inputTwoEditText;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
    }

    public abstract void setAttributeViewModel(@Nullable AttributeViewModel viewModel);

    @Nullable
    public AttributeViewModel getAttributeViewModel() {
        return attributeViewModel;
    }

    @NonNull
    public static AttributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component, so both overloads end in the same inflateInternal call.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static AttributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding registered for fragment_attribute. The cast fails if
        // that layout is bound to a different class.
        return (AttributeBinding)ViewDataBinding.inflateInternal(inflater, jp.calterio.android.quocardpay.R.layout.fragment_attribute, root, attachToRoot, component);
    }

}
