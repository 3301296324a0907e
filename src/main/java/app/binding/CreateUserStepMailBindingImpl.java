/*
 * Binds the mail-address step of user creation to a CreateUserViewModel. LiveData values feed a
 * checkbox, an input field with its TextInputLayout error state, a button's enabled flag and an
 * included toolbar binding, and two InverseBindingListeners push checkbox toggles and text edits
 * back into view model LiveData. Five ClickListenerImpl instances and one FocusListenerImpl route
 * view events, by fixed source ids, into onClick and onFocusChange, which call view model methods.
 * LiveData changes set low dirty bits through onFieldChange, setViewModel adds 0x40 and
 * invalidateAll sets 0x80. executeBindings then takes and clears the bits under a lock and
 * re-reads and applies only the groups whose masks match.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import callback.ClickListenerImpl;
import callback.FocusListenerImpl;
import createuser.CreateUserStep;
import app.util.TextInputExtKt;
import app.ui.ViewBindingAdapter;
import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.createuser.CreateUserViewModel;

public class CreateUserStepMailBindingImpl extends CreateUserStepMailBinding implements ClickListenerImpl.ClickCallback, FocusListenerImpl.FocusCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has twelve binding slots. The toolbar layout is included under root index 0
        // and lands in slot 8, which the constructor casts to ToolbarBindingBase.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(
                0,
                new String[]{"create_user_toolbar"},
                new int[]{8},
                new int[]{R.layout.create_user_toolbar});
        // Views that carry ids but no binding expressions get slots 9 to 11, so the superclass can
        // still expose them as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 9);
        sViewsWithIds.put(R.id.textView15, 10);
        sViewsWithIds.put(R.id.textView18, 11);
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener sendClickListener;
    private final View.OnClickListener cancelClickListener;
    private final View.OnClickListener nextClickListener;
    private final View.OnClickListener validateClickListener;
    private final View.OnFocusChangeListener focusListener;
    // two-way binding listeners
    private InverseBindingListener checkBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after a user toggle and copies the checked state into autoLoginFlag. That
            // setValue comes back through slot 2 as bit 0x4, and the resulting setChecked does
            // nothing when the state already matches, so the round trip stops there.
            boolean checked = termsCheckBox.isChecked();
            CreateUserViewModel viewModel = CreateUserStepMailBindingImpl.this.viewModel;
            // With no view model or no LiveData the edit is dropped, and the view keeps a value
            // the model never saw.
            if (viewModel != null) {
                MutableLiveData<Boolean> autoLogin = viewModel.getAutoLoginFlag();
                if (autoLogin != null) {
                    autoLogin.setValue(checked);
                }
            }
        }
    };
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the text of passwordInput, the field bound to the mail address, into
            // mailAddress. The rebind that follows calls TextViewBindingAdapter.setText, which
            // leaves the view alone when the content is unchanged, so the loop ends.
            String inputText = TextViewBindingAdapter.getTextString(passwordInput);
            CreateUserViewModel viewModel = CreateUserStepMailBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> mailAddress = viewModel.getMailAddress();
                if (mailAddress != null) {
                    mailAddress.setValue(inputText);
                }
            }
        }
    };
    // dirty flag
    private long dirtyFlags = -1;

    public CreateUserStepMailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: eight bound views including the root, the included toolbar, and three
        // id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CreateUserStepMailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves observable slots 0 to 5, the ids onFieldChange switches on.
        super(bindingComponent, root, 6
                , (CheckBox) bindings[4]
                , (LinearLayout) bindings[9]
                , (TextInputEditText) bindings[2]
                , (TextInputLayout) bindings[1]
                , (MaterialButton) bindings[3]
                , (MaterialButton) bindings[7]
                , (Button) bindings[5]
                , (MaterialButton) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (ToolbarBindingBase) bindings[8]
        );
        this.termsCheckBox.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        this.registerButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelButton.setTag(null);
        this.loginButton.setTag(null);
        this.submitButton.setTag(null);
        // Registers the toolbar binding as a child, so its rebind requests run through this
        // binding.
        setContainedBinding(toolbarLayout);
        setRootTag(root);
        // listeners
        backClickListener = new ClickListenerImpl(this, 5);
        sendClickListener = new ClickListenerImpl(this, 3);
        cancelClickListener = new ClickListenerImpl(this, 6);
        nextClickListener = new ClickListenerImpl(this, 4);
        validateClickListener = new ClickListenerImpl(this, 2);
        focusListener = new FocusListenerImpl(this, 1);
        // Requests the first full bind. It must come after the listeners are built, because executeBindings()
        // attaches them under bit 0x80.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateLiveDataRegistration calls in executeBindings: 0 holds the mail
        // error, 2 the auto-login flag, 3 the mail address, 4 the step state and 5 the mail-input
        // flag. Slot 1 is handled as the toolbar binding.
        switch (localFieldId) {
            case 0:
                return onChangeFormValid((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarBindingBase) object, fieldId);
            case 2:
                return onChangeAutoLogin((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeEmailText((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeStep((MutableLiveData<CreateUserStep>) object, fieldId);
            case 5:
                return onChangeEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBindingBase Toolbar, int fieldId) {
        // No mask in executeBindings includes 0x2. A toolbar change on its own therefore only
        // reaches the unconditional executeBindingsOn call for the toolbar.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 matches only mask 0xc4, which re-reads the flag and updates the checkbox.
     */
    private boolean onChangeAutoLogin(MutableLiveData<Boolean> AutoLoginFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 matches only mask 0xc8, so a mail address change rewrites just the input text.
     */
    private boolean onChangeEmailText(MutableLiveData<String> MailInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 matches only mask 0xd0, which recomputes whether the step is the mail step.
     */
    private boolean onChangeStep(MutableLiveData<CreateUserStep> StepState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 matches only mask 0xe0, which sets the login button's enabled state.
     */
    private boolean onChangeEnabled(MutableLiveData<Boolean> MailInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 matches only mask 0xc1, which updates the error state of the input layout.
     */
    private boolean onChangeFormValid(MutableLiveData<Boolean> FormValid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The copy-and-clear happens under the same lock the change handlers take, so a change
        // during binding marks the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CreateUserViewModel viewModel = this.viewModel;
        boolean mailError;
        boolean autoLoginFlag;
        String viewModelMailAddress;
        boolean mailStep;
        boolean viewModelFormValid;
        // 0xfd is every low bit except the toolbar's 0x2. Each group mask is its own bit plus 0x40
        // and 0x80, so a new view model or a full rebind re-reads all five LiveData values, while
        // one change re-reads one. Example: an auto-login change gives 0x4, and only 0x4 & 0xc4 is
        // nonzero.
        if ((dirtyFlags & 0xfdL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData viewModelMailError;
                if (viewModel != null) {
                    viewModelMailError = viewModel.getMailError();
                } else {
                    viewModelMailError = null;
                }
                // Re-points slot 0 at the current view model's LiveData. A null view model passes
                // null, which stops observing the old one.
                updateLiveDataRegistration(0, viewModelMailError);
                // safeUnbox turns a missing view model, LiveData or value into false.
                mailError = ViewDataBinding.safeUnbox(viewModelMailError != null ? (Boolean) viewModelMailError.getValue() : null);
            } else {
                mailError = false;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData viewModelAutoLoginFlag;
                if (viewModel != null) {
                    viewModelAutoLoginFlag = viewModel.getAutoLoginFlag();
                } else {
                    viewModelAutoLoginFlag = null;
                }
                updateLiveDataRegistration(2, viewModelAutoLoginFlag);
                autoLoginFlag = ViewDataBinding.safeUnbox(viewModelAutoLoginFlag != null ? (Boolean) viewModelAutoLoginFlag.getValue() : null);
            } else {
                autoLoginFlag = false;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData viewModelMailAddressData;
                if (viewModel != null) {
                    viewModelMailAddressData = viewModel.getMailAddress();
                } else {
                    viewModelMailAddressData = null;
                }
                updateLiveDataRegistration(3, viewModelMailAddressData);
                if (viewModelMailAddressData != null) {
                    viewModelMailAddress = (String) viewModelMailAddressData.getValue();
                } else {
                    viewModelMailAddress = null;
                }
            } else {
                viewModelMailAddress = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData viewModelStepState;
                if (viewModel != null) {
                    viewModelStepState = viewModel.getStepState();
                } else {
                    viewModelStepState = null;
                }
                updateLiveDataRegistration(4, viewModelStepState);
                // True only when the current step equals CreateUserStep.MailStep. A null step
                // compares unequal and gives false.
                mailStep = ViewDataBinding.safeUnbox((viewModelStepState != null ? (CreateUserStep) viewModelStepState.getValue() : null) == CreateUserStep.MailStep);
            } else {
                mailStep = false;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData viewModelMailInput;
                if (viewModel != null) {
                    viewModelMailInput = viewModel.getMailInput();
                } else {
                    viewModelMailInput = null;
                }
                updateLiveDataRegistration(5, viewModelMailInput);
                viewModelFormValid = ViewDataBinding.safeUnbox(viewModelMailInput != null ? (Boolean) viewModelMailInput.getValue() : null);
            } else {
                viewModelFormValid = false;
            }
        } else {
            // These defaults are never applied, because each apply block below needs its own mask,
            // and none of those masks can match here.
            viewModelMailAddress = null;
            mailError = false;
            autoLoginFlag = false;
            viewModelFormValid = false;
            mailStep = false;
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // CompoundButtonBindingAdapter.setChecked only calls the view when the state differs,
            // so an unchanged value does not fire the inverse listener again.
            CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, autoLoginFlag);
        }
        // 0x80 is only set by a full rebind: listeners and fixed texts are bound once
        if ((dirtyFlags & 0x80L) != 0) {
            // The plain OnCheckedChangeListener slot is null, so user toggles reach the model only
            // through checkBoxListener.
            CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, checkBoxListener);
            ViewBindingAdapter.setFocusListener(this.passwordInput, focusListener);
            // Pressing enter in the input fires id 2, which calls validateMail, the same call made
            // when the field loses focus.
            ViewBindingAdapter.setEnterKeyListener(this.passwordInput, validateClickListener);
            // Only the final argument is set, so the inverse listener hears each text change and
            // nothing else is hooked.
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, nameListener);
            TextInputLayout layout = this.passwordLayout;
            // The error message string is attached once here. The mail-error boolean at mask 0xc1
            // later decides the error state.
            TextInputExtKt.setErrorTag(layout, layout.getResources().getString(R.string.edittext_mailaddress_format_error));
            this.registerButton.setOnClickListener(sendClickListener);
            this.cancelButton.setOnClickListener(cancelClickListener);
            this.loginButton.setOnClickListener(nextClickListener);
            this.submitButton.setOnClickListener(backClickListener);
            this.toolbarLayout.setTitle(getRoot().getResources().getString(R.string.create_user_toolbar_title));
            this.toolbarLayout.setBackVisible(Boolean.FALSE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Passes whether the current step is the mail step, recomputed whenever the step or
            // view model changes.
            TextInputExtKt.clearFocusIf(this.passwordInput, mailStep);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // This write can fire nameListener, but setText skips unchanged content, so the value
            // does not echo back and forth.
            TextViewBindingAdapter.setText(this.passwordInput, viewModelMailAddress);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextInputExtKt.setErrorState(this.passwordLayout, mailError);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The button stays disabled while the view model, its LiveData or the value is
            // missing, because safeUnbox gives false.
            this.loginButton.setEnabled(viewModelFormValid);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The toolbar gets the same view model whenever this binding gets a new one or fully
            // rebinds.
            this.toolbarLayout.setViewModel(viewModel);
        }
        // Runs the child's pending bindings on every pass, including passes started only by the
        // toolbar's 0x2 bit.
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts too, even when this binding's own bits are
        // clear.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        // Invalidates the child as well, so a full rebind also redraws the toolbar.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets LiveData bound inside the toolbar layout be observed under the
        // same lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 15 is the viewModel variable id, also sent to notifyPropertyChanged. Other ids are
        // rejected with false.
        if (15 == variableId) {
            setViewModel((CreateUserViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CreateUserViewModel ViewModel) {
        // The field is assigned before the 0x40 bit is set, so the next executeBindings() reads the new view
        // model.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        // Informs listeners on this binding that property 15 changed, then schedules
        // executeBindings, which sees bit 0x40.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void onFocusChange(int sourceId, View callbackArg_0, boolean callbackArg_1) {
        // Only focus listener id 1 exists, so sourceId is not checked. Gaining focus hides the
        // mail error, losing it runs validation, and with no view model nothing happens.
        CreateUserViewModel viewModel = this.viewModel;
        if (callbackArg_1) {
            if (viewModel != null) {
                viewModel.hideMailError();
            }
        } else {
            if (viewModel != null) {
                viewModel.validateMail();
            }
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        CreateUserViewModel viewModel;
        // Examples: a tap on the login button arrives as 4 and calls submitMail(false), and the
        // enter key arrives as 2 and calls validateMail. Unknown ids are ignored.
        switch (sourceId) {
            case 2: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.validateMail();
                }
                return;
            }
            case 3: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.navigateToMailNext();
                }
                return;
            }
            case 4: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.submitMail(false);
                }
                return;
            }
            case 5: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.navigateToCodeAuth();
                }
                return;
            }
            case 6: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.navigateToTutorial();
                }
                return;
            }
            default:
                break;
        }
    }

}
