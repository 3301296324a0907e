/*
 * Shows one of two included step layouts, the mail step or the auth-code step, inside a
 * ContentFrameLayout, choosing by the AuthCodeState in the MailUpdateViewModel's step-state
 * LiveData. Changes to that LiveData, a new view model and full invalidation set bits in
 * mDirtyFlags. executeBindings then sets the visibility of each included root, hands the view
 * model to both child bindings and runs their pending bindings. Invalidation, pending checks and
 * the lifecycle owner are all passed on to the two children, so the three bindings update
 * together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.mailupdate.AuthCodeState;
import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.menu.mailupdate.MailUpdateViewModel;

public class MailUpdateBindingImpl extends MailUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three binding slots. Slot 0 is the frame holding the includes; their tags, binding
        // indexes 1 and 2, and layouts are listed in matching order.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"mail_update_step_mail", "mail_update_step_authcode"},
                new int[]{1, 2}, new int[]{R.layout.mail_update_step_mail, R.layout.mail_update_step_authcode});
        sViewsWithIds = null;
    }

    private final ContentFrameLayout contentFrame;
    /**
     * Bits: 0x1 step-state LiveData, 0x2 mail-step child, 0x4 auth-code child, 0x8 new view model,
     * 0x10 full rebind. Starts at -1 until invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1L;

    public MailUpdateBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MailUpdateBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // Slot 2, the auth-code step, becomes headerBinding, and slot 1, the mail step, becomes
        // footerBinding. The visibility code below relies on this pairing.
        super(_bindingComponent, root, 3
                , (MailUpdateStepAuthcodeBinding) bindings[2]
                , (MailUpdateStepMailBinding) bindings[1]
        );
        // Registers both children as contained, so their rebind requests go through this binding.
        setContainedBinding(headerBinding);
        setContainedBinding(footerBinding);
        this.contentFrame = (ContentFrameLayout) bindings[0];
        this.contentFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either child has work.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in both masks used by executeBindings (0x19 and 0x18), so it refreshes
            // visibility and the children's view model.
            mDirtyFlags = 0x10L;
        }
        // The children keep their own flags, so they are invalidated separately.
        footerBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelData((MutableLiveData) object, fieldId);
            case 1:
                return onChangeStepMailBinding((MailUpdateStepMailBinding) object, fieldId);
            case 2:
                return onChangeStepAuthCodeBinding((MailUpdateStepAuthcodeBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelData(MutableLiveData modelData, int fieldId) {
        // fieldId 0 means the step-state value changed. Only then is the bit set and a rebind
        // requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStepMailBinding(MailUpdateStepMailBinding StepMailBinding, int fieldId) {
        // Same rule for change events coming from the child bindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStepAuthCodeBinding(MailUpdateStepAuthcodeBinding StepAuthCodeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same owner, so their LiveData observers follow this binding's
        // lifecycle.
        footerBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 15 is the id of the viewModel variable. Any other id reports false.
        if (15 == variableId) {
            setViewModel((MailUpdateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MailUpdateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 is in both 0x19 and 0x18, so the next pass re-reads the step state from the new
            // model and passes the model to the children.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MailUpdateViewModel viewModel = this.viewModel;
        // 0x19 combines the step-state, view-model and full-rebind bits.
        long stepDirtyFlags = dirtyFlags & 0x19L;
        int authCodeStepVisibility;
        int mailStepVisibility;
        if (stepDirtyFlags != 0L) {
            AuthCodeState stepState = null;
            LiveData stepStateData;
            if (viewModel != null) {
                stepStateData = viewModel.getStepState();
            } else {
                stepStateData = null;
            }
            // Moves observation slot 0 onto the new step-state LiveData, or clears it when there
            // is none.
            updateLiveDataRegistration(0, stepStateData);
            if (stepStateData != null) {
                stepState = (AuthCodeState) stepStateData.getValue();
            }
            // A null model or a null value matches neither step, so both roots become GONE.
            // Example: with MailStep, the auth-code root is GONE and the mail root is VISIBLE.
            boolean isAuthCodeStep = stepState == AuthCodeState.AuthCodeStep;
            boolean isMailStep = stepState == AuthCodeState.MailStep;
            boolean authCodeStepShown = ViewDataBinding.safeUnbox(isAuthCodeStep);
            boolean mailStepShown = ViewDataBinding.safeUnbox(isMailStep);
            if (stepDirtyFlags != 0L) {
                dirtyFlags |= authCodeStepShown ? 256L : 128L;
            }
            if ((dirtyFlags & 0x19L) != 0L) {
                dirtyFlags |= mailStepShown ? 64L : 32L;
            }
            authCodeStepVisibility = authCodeStepShown ? View.VISIBLE : View.GONE;
            mailStepVisibility = mailStepShown ? View.VISIBLE : View.GONE;
        } else {
            // These placeholders are never applied, because the visibility update below runs only
            // under the same mask.
            authCodeStepVisibility = View.VISIBLE;
            mailStepVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            headerBinding.getRoot().setVisibility(authCodeStepVisibility);
            footerBinding.getRoot().setVisibility(mailStepVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            // The model is passed only when it changed or on a full rebind (mask 0x18). A
            // step-state change alone leaves the children's variable as it is.
            headerBinding.setViewModel(viewModel);
            footerBinding.setViewModel(viewModel);
        }
        // Runs each child's pending bindings now, after this binding's own updates, so they show
        // the new view model in the same pass.
        executeBindingsOn(footerBinding);
        executeBindingsOn(headerBinding);
    }
}
