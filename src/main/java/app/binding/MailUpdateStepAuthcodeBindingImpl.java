/*
 * Binds the auth-code step of the mail update flow to a MailUpdateViewModel, an included toolbar
 * binding and five LiveData sources. Each LiveData change, and each view-model change, raises a
 * distinct dirty bit. executeBindings re-reads only the sources whose bits are set, re-registers
 * them and pushes their values to the input field, error state, message, confirm button and
 * toolbar. User input flows back through one inverse listener, which writes typed text into the
 * authCode LiveData. Focus changes and click callbacks also flow back, dispatched by source id to
 * view-model actions. The included toolbar is invalidated, executed and checked for pending work
 * together with this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import callback.ClickListenerImpl;
import callback.FocusListenerImpl;
import app.mailupdate.AuthCodeState;
import app.ui.ViewBindingAdapter;
import app.util.TextInputExtKt;
import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.menu.mailupdate.MailUpdateViewModel;

/**
 * Acts as its own focus and click callback target, so every listener created in the constructor
 * routes into onFocusChange or onClick with a source id.
 */
public class MailUpdateStepAuthcodeBindingImpl extends MailUpdateStepAuthcodeBinding implements FocusListenerImpl.FocusCallback, ClickListenerImpl.ClickCallback {
        private static final ViewDataBinding.IncludedLayouts sIncludes;
        private static final SparseIntArray sViewsWithIds;
        @NonNull
        private final ConstraintLayout mboundView0;
        /**
         * Holds the same included toolbar binding as progressLayout. Instance initializers run
         * after the super(...) call, so it reads the value the superclass constructor stored.
         */
        private final ToolbarBindingBase mboundView7 = progressLayout;
        @Nullable
        private final View.OnFocusChangeListener mCallback1;
        @Nullable
        private final View.OnClickListener mCallback4;
        @Nullable
        private final View.OnClickListener mCallback5;
        @Nullable
        private final View.OnClickListener mCallback2;
        @Nullable
        private final View.OnClickListener mCallback3;
        /**
         * Registered once as the text watcher's change listener on mailEditText, which is how
         * typed characters reach the view model.
         */
        private InverseBindingListener mailEditTextandroidTextAttrChanged;
        /**
         * Bit map: 1 toolbar, 2 authCode, 4 mail address, 8 step, 16 error, 32 enabled, 64 view
         * model, 128 full invalidate.
         */
        private long mDirtyFlags;

        static {
                sIncludes = new ViewDataBinding.IncludedLayouts(9);
                sViewsWithIds = new SparseIntArray();

                // Slot 7 of the root layout is filled by the included toolbar layout rather than a
                // plain view, which is why bindings[7] is cast to ToolbarBindingBase.
                sIncludes.setIncludes(
                                0, new String[]{"create_user_toolbar"},
                                new int[]{7},
                                new int[]{R.layout.create_user_toolbar}
                );
                sViewsWithIds.put(R.id.contentView, 8);
        }

        public MailUpdateStepAuthcodeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
                // Nine slots: 0–7 tagged or included views plus slot 8 for contentView from
                // sViewsWithIds.
                this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
        }

        private MailUpdateStepAuthcodeBindingImpl(DataBindingComponent bindingComponent, View root
                , Object[] bindings) {
                // The 6 is the number of observable local fields, ids 0–5, matching the cases in
                // onFieldChange.
                super(bindingComponent, root, 6
                                , (ConstraintLayout) bindings[8]
                                , (TextInputEditText) bindings[3]
                                , (TextInputLayout) bindings[2]
                                , (MaterialButton) bindings[4]
                                , (MaterialButton) bindings[5]
                                , (Button) bindings[6]
                                , (TextView) bindings[1]
                                , (ToolbarBindingBase) bindings[7]
                );
                // Two-way binding: pushes the edited text back into the view model
                this.mailEditTextandroidTextAttrChanged = new InverseBindingListener() {
                        @Override
                        public void onChange() {
                                String textValue = TextViewBindingAdapter.getTextString(MailUpdateStepAuthcodeBindingImpl.this.mailEditText);
                                MailUpdateViewModel viewModel = MailUpdateStepAuthcodeBindingImpl.this.mViewModel;
                                // With no view model, or no authCode LiveData, the typed text is
                                // not stored anywhere.
                                if (viewModel != null) {
                                        MutableLiveData<String> authCode = viewModel.getAuthCode();
                                        if (authCode != null) {
                                                authCode.setValue(textValue);
                                        }
                                }
                        }
                };
                this.mDirtyFlags = -1;
                this.mailEditText.setTag(null);
                this.mailInputLayout.setTag(null);
                this.saveButton.setTag(null);
                this.mboundView0 = (ConstraintLayout) bindings[0];
                this.mboundView0.setTag(null);
                this.cancelButton.setTag(null);
                this.confirmButton.setTag(null);
                this.messageText.setTag(null);
                // Registering the included binding as contained makes it share this binding's
                // lifecycle and rebind scheduling.
                setContainedBinding(this.mboundView7);
                setRootTag(root);
                // Source ids: 1 focus, 2 enter key on the field, 3 saveButton, 4 cancelButton, 5
                // confirmButton. The field names do not follow these ids, so match on the id, not
                // the field suffix.
                this.mCallback1 = new FocusListenerImpl(this, 1);
                this.mCallback4 = new ClickListenerImpl(this, 5);
                this.mCallback2 = new ClickListenerImpl(this, 3);
                this.mCallback3 = new ClickListenerImpl(this, 4);
                this.mCallback5 = new ClickListenerImpl(this, 2);
                invalidateAll();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                // Local ids 1–5 are the same indexes passed to updateLiveDataRegistration in
                // executeBindings, so each registration reports back through the matching case
                // here.
                switch (localFieldId) {
                        case 0:
                                return this.onChangeToolbar((ToolbarBindingBase) object, fieldId);
                        case 1:
                                return this.onChangeAuthCode((MutableLiveData<String>) object, fieldId);
                        case 2:
                                return this.onChangeDescription((MutableLiveData<String>) object, fieldId);
                        case 3:
                                return this.onChangeStep((MutableLiveData<AuthCodeState>) object, fieldId);
                        case 4:
                                return this.onChangeError((MutableLiveData<Boolean>) object, fieldId);
                        case 5:
                                return this.onChangeEnabled((MutableLiveData<Boolean>) object, fieldId);
                        default:
                                return false;
                }
        }

        private boolean onChangeToolbar(ToolbarBindingBase ToolbarBinding3, int fieldId) {
                // fieldId 0 signals that the observed object as a whole changed; any other field
                // id is ignored and returns false.
                if (fieldId == 0) {
                        synchronized (this) {

                                this.mDirtyFlags |= 1;

                                return true;
                        }
                } else {
                        return false;
                }
        }

        private boolean onChangeAuthCode(MutableLiveData<String> ServiceIdValue, int fieldId) {
                if (fieldId == 0) {
                        synchronized (this) {

                                this.mDirtyFlags |= 2;

                                return true;
                        }
                } else {
                        return false;
                }
        }

        private boolean onChangeStep(MutableLiveData<AuthCodeState> stepIndex1, int fieldId) {
                if (fieldId == 0) {
                        synchronized (this) {

                                this.mDirtyFlags |= 8;

                                return true;
                        }
                } else {
                        return false;
                }
        }

        private boolean onChangeDescription(MutableLiveData<String> Description, int fieldId) {
                if (fieldId == 0) {
                        synchronized (this) {

                                this.mDirtyFlags |= 4;

                                return true;
                        }
                } else {
                        return false;
                }
        }

        private boolean onChangeError(MutableLiveData<Boolean> errorFlag, int fieldId) {
                if (fieldId == 0) {
                        synchronized (this) {

                                this.mDirtyFlags |= 16;

                                return true;
                        }
                } else {
                        return false;
                }
        }

        private boolean onChangeEnabled(MutableLiveData<Boolean> enabledFlag, int fieldId) {
                if (fieldId == 0) {
                        synchronized (this) {

                                this.mDirtyFlags |= 32;

                                return true;
                        }
                } else {
                        return false;
                }
        }

        @Override
        public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
                super.setLifecycleOwner(lifecycleOwner);
                // The included toolbar keeps its own LiveData observers, so it needs the same
                // owner or its observers will not be active.
                this.mboundView7.setLifecycleOwner(lifecycleOwner);
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object value) {
                boolean variableSet = true;
                // Variable id 15 is the view model. Any other id returns false without changing
                // state.
                if (15 == variableId) {
                        this.setViewModel((MailUpdateViewModel) value);
                } else {
                        variableSet = false;
                }

                return variableSet;
        }

        @Override
        public void setViewModel(@Nullable MailUpdateViewModel viewModel) {
                this.mViewModel = viewModel;
                synchronized (this) {

                        // Bit 64 is included in every executeBindings mask from 192 up, so a new
                        // view model re-reads and re-registers all five LiveData sources and
                        // passes itself to the toolbar.
                        this.mDirtyFlags |= 64;

                }
                notifyPropertyChanged(15);
                super.requestRebind();
        }

        @Override
        public final void onFocusChange(int sourceId, View view, boolean hasFocus) {
                MailUpdateViewModel viewModel = this.mViewModel;
                // Focusing the field clears the invalid state; leaving it runs validation. A null
                // view model makes both a no-op.
                if (hasFocus) {
                        if (viewModel != null) {
                                viewModel.clearAuthCodeInvalid();
                        }
                } else {
                        if (viewModel != null) {
                                viewModel.validateAuthCode();
                        }
                }
        }

        @Override
        public final void onClick(int sourceId, View view) {
                MailUpdateViewModel viewModel;
                // Ids 2–5 come from the click listeners built in the constructor. Any other id
                // falls through and does nothing.
                switch (sourceId) {
                        case 2:
                                viewModel = this.mViewModel;
                                if (viewModel != null) {
                                        viewModel.validateAuthCode();
                                }
                                return;
                        case 3:
                                viewModel = this.mViewModel;
                                if (viewModel != null) {
                                        viewModel.emitMailValidation();
                                }
                                return;
                        case 4:
                                viewModel = this.mViewModel;
                                if (viewModel != null) {
                                        viewModel.finishScreen();
                                }
                                return;
                        case 5:
                                viewModel = this.mViewModel;
                                if (viewModel != null) {
                                        viewModel.confirmAuthCode();
                                }
                                return;
                }
        }

        @Override
        protected void executeBindings() {
                long dirtyFlags;
                synchronized (this) {

                        dirtyFlags = this.mDirtyFlags;
                        this.mDirtyFlags = 0;

                }
                MailUpdateViewModel viewModel = this.mViewModel;
                String mailAddress = null;
                String str_mail = null;
                AuthCodeState authCode = null;
                boolean regularStepValue2 = false;
                boolean errorFlag = false;
                boolean enabledFlag = false;
                // Mask 254 is every bit except 1, so a toolbar-only change skips all LiveData
                // reads here.
                if ((254 & dirtyFlags) != 0) {
                        // 194 = 128 + 64 + 2: the code is re-read on a full invalidate, a new view
                        // model or an authCode change. With flags 2, only this block and the
                        // setText at 523 run.
                        if ((dirtyFlags & 194) != 0) {
                                MutableLiveData<String> authCode1 = viewModel != null ? viewModel.getAuthCode() : null;
                                // Re-registering with a possibly null LiveData moves the observer
                                // to the current source, so a swapped view model stops updates
                                // from the old one.
                                this.updateLiveDataRegistration(1, authCode1);
                                str_mail = authCode1 != null ? (String) authCode1.getValue() : null;
                        }
                        if ((dirtyFlags & 196) != 0) {
                                MutableLiveData<String> mailAddress1 = viewModel != null ? viewModel.getMailAddress() : null;
                                this.updateLiveDataRegistration(2, mailAddress1);
                                mailAddress = mailAddress1 != null ? (String) mailAddress1.getValue() : null;
                                // The mail address is substituted into the localized description
                                // before display; a null address is still passed to String.format.
                                mailAddress = String.format(this.messageText.getResources().getString(R.string.mail_update_step_authcode_description), mailAddress);
                        }
                        if ((dirtyFlags & 200) != 0) {
                                MutableLiveData<AuthCodeState> authCodeStep = (viewModel != null ? viewModel.getStepState() : null);
                                this.updateLiveDataRegistration(3, authCodeStep);
                                authCode = (authCodeStep != null ? (AuthCodeState) authCodeStep.getValue() : null);

                                // True only when the step LiveData holds AuthCodeStep; a null
                                // state or any other state gives false.
                                regularStepValue2 = ViewDataBinding.safeUnbox(authCode == AuthCodeState.AuthCodeStep);
                        }
                        if ((dirtyFlags & 208) != 0) {
                                MutableLiveData<Boolean> errorFlag2 = viewModel != null ? viewModel.getAuthCodeInvalid() : null;
                                this.updateLiveDataRegistration(4, errorFlag2);
                                // safeUnbox turns a missing LiveData or null value into false, so
                                // the error display is off by default.
                                errorFlag = ViewDataBinding.safeUnbox(errorFlag2 != null ? (Boolean) errorFlag2.getValue() : null);
                        }
                        if ((dirtyFlags & 224) != 0) {
                                MutableLiveData<Boolean> enabledFlag1 = viewModel != null ? viewModel.getAuthCodeValid() : null;
                                this.updateLiveDataRegistration(5, enabledFlag1);
                                enabledFlag = ViewDataBinding.safeUnbox(enabledFlag1 != null ? (Boolean) enabledFlag1.getValue() : null);
                        }
                }
                String header;
                // Flag 128 is only set by invalidateAll(): one-time listener and text setup
                if ((dirtyFlags & 128) != 0) {
                        ViewBindingAdapter.setFocusListener(this.mailEditText, this.mCallback1);
                        ViewBindingAdapter.setEnterKeyListener(this.mailEditText, this.mCallback5);
                        TextViewBindingAdapter.setTextWatcher(this.mailEditText, null, null, null, this.mailEditTextandroidTextAttrChanged);
                        // The format error message is stored as a tag on the input layout once,
                        // for the error state set at 526 to use.
                        header = this.mailInputLayout.getResources().getString(R.string.edittext_authcode_format_error);
                        TextInputExtKt.setErrorTag(this.mailInputLayout, header);
                        this.saveButton.setOnClickListener(this.mCallback2);
                        this.cancelButton.setOnClickListener(this.mCallback3);
                        this.confirmButton.setOnClickListener(this.mCallback4);
                        this.mboundView7.setTitle(getRoot().getResources().getString(R.string.mail_update_toolbar_title));
                        this.mboundView7.setBackVisible(Boolean.TRUE);
                }

                if ((dirtyFlags & 200) != 0) {
                        // Clears the field focus when the step is AuthCodeStep; 200 = 128 + 64 +
                        // 8.
                        TextInputExtKt.clearFocusIf(this.mailEditText, regularStepValue2);
                }
                if ((dirtyFlags & 194) != 0) {
                        TextViewBindingAdapter.setText(this.mailEditText, str_mail);
                }
                if ((dirtyFlags & 208) != 0) {
                        TextInputExtKt.setErrorState(this.mailInputLayout, errorFlag);
                }
                if ((dirtyFlags & 224) != 0) {
                        // 224 = 128 + 64 + 32; a missing enabled value leaves the confirm button
                        // disabled.
                        this.confirmButton.setEnabled(enabledFlag);
                }
                if ((dirtyFlags & 196) != 0) {
                        TextViewBindingAdapter.setText(this.messageText, mailAddress);
                }

                if ((dirtyFlags & 192) != 0) {
                        // 192 = 128 + 64, so the toolbar gets the view model on a full invalidate
                        // or when it is replaced.
                        this.mboundView7.setViewModel(viewModel);
                }

                // Runs on every pass, whatever the dirty bits, so pending toolbar changes are
                // flushed with this binding.
                ViewDataBinding.executeBindingsOn(this.mboundView7);
        }

        @Override
        public boolean hasPendingBindings() {
                synchronized (this) {
                        if (this.mDirtyFlags != 0) {
                                return true;
                        }
                }

                // Pending work in the included toolbar also counts, since it is executed as part
                // of this binding.
                return mboundView7.hasPendingBindings();
        }

        @Override
        public void invalidateAll() {
                synchronized (this) {

                        // Assigned, not ORed: bit 128 alone already satisfies every mask in
                        // executeBindings, so any earlier bits are redundant.
                        this.mDirtyFlags = 128;

                }

                // The toolbar has its own dirty state and must be invalidated separately to redraw
                // its title and back button.
                this.mboundView7.invalidateAll();
                requestRebind();
        }
}
