/*
 * Binds the code-entry screen to a CodeInputViewModel. Three LiveData values (the entered text,
 * the recognized flag and the validation state) drive the input text, the submit button's enabled
 * state and the error shown on the input layout. Changes are tracked as bits in dirtyFlags:
 * setModel and the LiveData observers set bits and request a rebind, and executeBindings later
 * reads and clears them, rereading only the values whose bits are set. Typed text flows back
 * through inverseBindingListener into model.getCodeInput(). Click, enter-key and focus events
 * reach the model through the listener stubs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListenerImpl;
import callback.FocusListenerImpl;
import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.main.codeinput.CodeInputErrorViewsKt;
import jp.calterio.android.quocardpay.presenter.main.codeinput.CodeInputViewModel;
import jp.calterio.android.quocardpay.presenter.main.codeinput.ValidationState;

public class CodeInputBinding extends CodeInputLayoutBinding implements ClickListenerImpl.ClickCallback, FocusListenerImpl.FocusCallback {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps the layout's untagged views to binding-array slots 4 to 7, filled in the static block;
     * the private constructor's casts rely on these slots.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Attached to submitButton on the first bind; it reports source id 3, which onClick turns into
     * model.submitCode().
     */
    private final View.OnClickListener backClickListener;

    /**
     * Used as the enter-key listener on codeInput; it reports source id 2, which onClick turns
     * into model.refreshValidation().
     */
    private final View.OnClickListener nextClickListener;

    /**
     * Focus listener on codeInput with source id 1; onFocusChange ignores the id and switches only
     * on whether focus was gained.
     */
    private final View.OnFocusChangeListener focusChangeListener;

    /**
     * Two-way binding back to the model: on each text change it copies the field's current text
     * into model.getCodeInput(), and does nothing while the model or that LiveData is null.
     */
    private InverseBindingListener inverseBindingListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    String callbackArg0 = TextViewBindingAdapter.getTextString(codeInput);
                    CodeInputViewModel model = CodeInputBinding.this.model;

                    if (model != null) {
                        // Inverse of model.codeInput
                        androidx.lifecycle.MutableLiveData<String> codeInput =
                                model.getCodeInput();
                        if (codeInput != null) {
                            // Setting the value also fires onChangeCodeTextData, so the text is
                            // bound back to the view on the next pass.
                            codeInput.setValue(callbackArg0);
                        }
                    }
                }
            };
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows this to 0x10 before the
     * first bind.
     */
    private long dirtyFlags = -1L;

    public CodeInputBinding(DataBindingComponent bindingComponent, View root) {
        // Eight views are collected: indices 0 to 3 come from tagged views in the layout and 4 to
        // 7 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // text, 1 recognized flag, 2 validation state. An unknown slot returns false, so no rebind
        // is scheduled.
        switch (localFieldId) {
            case 0:
                return onChangeCodeTextData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeEnabledData((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeErrorData((androidx.lifecycle.MutableLiveData<ValidationState>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 15 is accepted, and it is the model; any other id returns false so the
        // caller can tell the variable does not belong to this layout.
        if (15 == variableId) {
            setModel((CodeInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(CodeInputViewModel model) {
        this.model = model;
        synchronized(this) {
            // Bit 0x8 is in all three LiveData masks, so a new model makes executeBindings reread
            // and re-register every value.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change that arrives while binding runs
        // sets a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CodeInputViewModel model = this.model;

        String codeTextDataValue = null;
        LiveData<String> codeTextData = null;
        boolean trueEnableDataValue = false;
        LiveData<Boolean> enabledData = null;
        ValidationState errorDataValue = null;
        LiveData<ValidationState> errorData = null;

        long dirtyFlagsLocal = dirtyFlags;
        // 0x1f covers every defined bit; when none is set the reads are skipped, and the view
        // updates below test the same snapshot.
        long dirtyFlagsAny0 = (dirtyFlagsLocal) & (0x1fL);

        if (dirtyFlagsAny0 != 0) {
            // 0x19 is text bit 0x1 plus model bit 0x8 plus invalidate bit 0x10. For example, a
            // text change alone leaves 0x1, which passes here and fails the 0x1a and 0x1c tests,
            // so only the text is rebound.
            if ((dirtyFlagsLocal & 0x19L) != 0) {
                if (model != null) {
                    // read model.codeInput
                    codeTextData = model.getCodeInput();
                }
                // Registering null, as when the model is null, drops the observer from an earlier
                // model so its changes no longer mark this binding dirty.
                updateLiveDataRegistration(0, codeTextData);


                if (codeTextData != null) {
                    // read model.codeInput.getValue()
                    codeTextDataValue = codeTextData.getValue();
                }
            }
            if ((dirtyFlagsLocal & 0x1aL) != 0) {
                if (model != null) {
                    // read model.codeRecognized
                    enabledData = model.getCodeRecognized();
                }
                updateLiveDataRegistration(1, enabledData);

                // read model.codeRecognized.getValue(), null counts as false
                trueEnableDataValue = ViewDataBinding.safeUnbox(enabledData != null ? enabledData.getValue() : null);
            }
            if ((dirtyFlagsLocal & 0x1cL) != 0) {
                if (model != null) {
                    // read model.validationState
                    errorData = model.getValidationState();
                }
                updateLiveDataRegistration(2, errorData);


                if (errorData != null) {
                    // read model.validationState.getValue()
                    errorDataValue = errorData.getValue();
                }
            }
        }
        // Listeners are installed only when 0x10 is set, which happens after invalidateAll (called
        // by the constructor), so they are attached once and not on every change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.submitButton.setOnClickListener(this.backClickListener);
            ViewBindingAdapter.setFocusListener(this.codeInput, this.focusChangeListener);
            ViewBindingAdapter.setEnterKeyListener(this.codeInput, this.nextClickListener);
            // Only the after-text-changed hook is given, wired to inverseBindingListener; the null
            // arguments leave the before and on-change hooks unset.
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, this.inverseBindingListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A null or unset recognized value arrives here as false, so the button stays disabled
            // until the model reports true.
            this.submitButton.setEnabled(trueEnableDataValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, codeTextDataValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Both messages are read from resources on each pass and passed with the current
            // state; choosing between them is left to setCodeInputError.
            CodeInputErrorViewsKt.setCodeInputError(this.codeLayout, errorDataValue, this.codeLayout.getResources().getString(R.string.code_input_error_invalid_code), this.codeLayout.getResources().getString(R.string.code_input_error_short_length));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1 or 0x10 from invalidateAll, counts as pending.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of ORing them; 0x10 alone is enough because every update
            // mask includes it.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void onFocusChange(int sourceId, View callbackArg_0, boolean callbackArg_1) {
        CodeInputViewModel model = this.model;
        // Gaining focus clears the validation; losing focus runs refreshValidation.
        if (callbackArg_1) {

            if (model != null) {
                model.clearValidation();
            }
        } else {

            if (model != null) {
                model.refreshValidation();
            }
        }
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Source ids match those given to ClickListenerImpl in the constructor: 3 for the submit
        // button and 2 for the enter key. Any other id is ignored.
        switch (sourceId) {
            case 3: {
                CodeInputViewModel model = this.model;

                if (model != null) {
                    model.submitCode();
                }

                break;
            }
            case 2: {
                CodeInputViewModel model = this.model;

                if (model != null) {
                    model.refreshValidation();
                }

                break;
            }
        }
    }

    /**
     * Only fieldId 0 marks the slot dirty; returning true tells the base class to schedule a
     * rebind, and false leaves the binding as is.
     */
    private boolean onChangeCodeTextData(androidx.lifecycle.MutableLiveData<String> codeTextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x2, which only the 0x1a tests for the recognized flag pick up.
     */
    private boolean onChangeEnabledData(androidx.lifecycle.MutableLiveData<Boolean> enabledData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x4, which only the 0x1c tests for the error state pick up.
     */
    private boolean onChangeErrorData(androidx.lifecycle.MutableLiveData<ValidationState> errorData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private CodeInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three LiveData slots; the array indices here must
        // agree with the layout's tags and with sViewsWithIds.
        super(bindingComponent, root, 3, (Button) bindings[3], (LinearLayout) bindings[4], (TextInputEditText) bindings[2], (TextInputLayout) bindings[1],
                (ImageView) bindings[7], (ScrollView) bindings[0], (TextView) bindings[6], (TextView) bindings[5]);
        // Clears the binding tags placed on these views in the layout; setRootTag then ties the
        // root view to this binding.
        this.submitButton.setTag(null);
        this.codeInput.setTag(null);
        this.codeLayout.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        backClickListener = new ClickListenerImpl(this, 3);
        nextClickListener = new ClickListenerImpl(this, 2);
        focusChangeListener = new FocusListenerImpl(this, 1);
        // Requests the first bind with only 0x10 set, which reads all values and installs the
        // listeners.
        invalidateAll();
    }
    // flag mapping
        // flag 0 (0x1L): model.codeInput
        // flag 1 (0x2L): model.codeRecognized
        // flag 2 (0x4L): model.validationState
        // flag 3 (0x8L): model
        // flag 4 (0x10L): invalidate all
    // flag mapping end

    static {
        sIncludes = null;
        // Views without binding expressions are found by id; their slots 4 to 7 must match the
        // casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 4);
        sViewsWithIds.put(R.id.textView2, 5);
        sViewsWithIds.put(R.id.textView13, 6);
        sViewsWithIds.put(R.id.imageView4, 7);
    }
}
