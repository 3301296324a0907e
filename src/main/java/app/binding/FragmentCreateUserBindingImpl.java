/*
 * Shows one of three included step layouts inside the root frame, chosen by the view model's
 * stepState LiveData, and hands the same view model to each step's binding. Dirty bits track
 * stepState (0x1), the three child bindings (0x2, 0x4, 0x8), the view model (0x10) and full
 * invalidation (0x20). Invalidation, the lifecycle owner and pending-binding checks are passed
 * down to the children. executeBindings finishes by running each child's bindings, so one pass on
 * this binding updates the whole screen.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCreateUserBindingImpl extends FragmentCreateUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the ContentFrameLayout root at 0 contains three included layouts whose
        // bindings go in slots 1, 2 and 3, each paired with its layout resource.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"create_user_step_mail", "create_user_step_authcode", "create_user_step_tutorial"},
            new int[] {1, 2, 3},
            new int[] {jp.calterio.android.quocardpay.R.layout.create_user_step_mail, jp.calterio.android.quocardpay.R.layout.create_user_step_authcode, jp.calterio.android.quocardpay.R.layout.create_user_step_tutorial});
        // No plain views with ids are kept; the root and the three includes fill all the slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.ContentFrameLayout mboundView0;

    public FragmentCreateUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCreateUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4: slot 0 is the stepState LiveData and slots 1 to 3 are the included
        // child bindings, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (CreateUserBinding) bindings[2]
            , (CreateUserStepMailBinding) bindings[1]
            , (CreateUserLayoutBinding) bindings[3]
            );
        // Marks each child as contained in this binding, so a child's rebind request is handled
        // through this parent's pass.
        setContainedBinding(this.nameInput);
        setContainedBinding(this.emailInput);
        setContainedBinding(this.passwordInput);
        this.mboundView0 = (androidx.appcompat.widget.ContentFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit 0x20, which both masks in executeBindings include,
                // so every block runs.
                mDirtyFlags = 0x20L;
        }
        // Children keep their own dirty flags, so each one is invalidated separately.
        emailInput.invalidateAll();
        nameInput.invalidateAll();
        passwordInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending for this binding.
        if (emailInput.hasPendingBindings()) {
            return true;
        }
        if (nameInput.hasPendingBindings()) {
            return true;
        }
        if (passwordInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 15, the view model, is accepted.
        if (15 == variableId) {
            setViewModel((jp.calterio.android.quocardpay.presenter.createuser.CreateUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.calterio.android.quocardpay.presenter.createuser.CreateUserViewModel ViewModel) {
        // Stores the view model in the field the base class declares, marks 0x10 and announces id
        // 15 before requesting a pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same lifecycle owner, so its LiveData observers follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        emailInput.setLifecycleOwner(lifecycleOwner);
        nameInput.setLifecycleOwner(lifecycleOwner);
        passwordInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes observer notices by slot: 0 for stepState, 1 to 3 for the children.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeMailStep((CreateUserLayoutBinding) object, fieldId);
            case 2 :
                return onChangeAuthcodeStep((CreateUserStepMailBinding) object, fieldId);
            case 3 :
                return onChangeTutorialStep((CreateUserBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(androidx.lifecycle.MutableLiveData ViewModelStepState, int fieldId) {
        // Only fieldId 0 from the stepState LiveData sets 0x1; other ids are not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMailStep(CreateUserLayoutBinding MailStep, int fieldId) {
        // A notice with fieldId 0 from this child sets 0x2. That bit is outside both masks in
        // executeBindings, so the pass it triggers changes no view here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuthcodeStep(CreateUserStepMailBinding AuthcodeStep, int fieldId) {
        // Same as the mail step handler, with bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTutorialStep(CreateUserBinding TutorialStep, int fieldId) {
        // Same again, with bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a change arriving during the pass sets
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelStepStateViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<createuser.CreateUserStep> viewModelStepState = null;
        jp.calterio.android.quocardpay.presenter.createuser.CreateUserViewModel viewModel = this.viewModel;
        boolean viewModelStepStateGetValueMailStep = false;
        boolean viewModelStepStateGetValueTutorialStep = false;
        boolean viewModelStepStateGetValueAuthCodeStep = false;
        int viewModelStepStateAuthCodeStepViewVISIBLEViewGONE = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelStepStateGetValueAuthCodeStep = false;
        createuser.CreateUserStep viewModelStepStateGetValue = null;
        int viewModelStepStateViewVISIBLEViewGONE1 = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelStepStateGetValueTutorialStep = false;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelStepStateGetValueMailStep = false;



        // 0x31 covers stepState, the view model and invalidate. A stepState change alone gives
        // 0x1, which passes here but not the 0x30 check below, so only visibilities change and the
        // children keep their view model.
        if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.stepState
                    viewModelStepState = viewModel.getStepState();
                }
                // Moves the slot 0 observer to the current view model's stepState, or drops it
                // when there is no view model.
                updateLiveDataRegistration(0, viewModelStepState);


                // When stepState or its value is null, all three comparisons are false and every
                // step layout becomes GONE.
                if (viewModelStepState != null) {
                    // read viewModel.stepState.getValue()
                    viewModelStepStateGetValue = viewModelStepState.getValue();
                }


                // read viewModel.stepState.getValue().MailStep
                viewModelStepStateGetValueMailStep = (viewModelStepStateGetValue) == (createuser.CreateUserStep.MailStep);
                // read viewModel.stepState.getValue().MailStep
                androidDatabindingViewDataBindingSafeUnboxViewModelStepStateGetValueMailStep = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStepStateGetValueMailStep);
                // read viewModel.stepState.getValue().TutorialStep
                viewModelStepStateGetValueTutorialStep = (viewModelStepStateGetValue) == (createuser.CreateUserStep.TutorialStep);
                // read viewModel.stepState.getValue().AuthCodeStep
                viewModelStepStateGetValueAuthCodeStep = (viewModelStepStateGetValue) == (createuser.CreateUserStep.AuthCodeStep);
                // read viewModel.stepState.getValue().TutorialStep
                androidDatabindingViewDataBindingSafeUnboxViewModelStepStateGetValueTutorialStep = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStepStateGetValueTutorialStep);
                // read viewModel.stepState.getValue().AuthCodeStep
                androidDatabindingViewDataBindingSafeUnboxViewModelStepStateGetValueAuthCodeStep = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStepStateGetValueAuthCodeStep);
            // These blocks record in the local copy which branch each comparison took; for example
            // MailStep sets 0x800 and anything else sets 0x400. mDirtyFlags is not changed.
            if((dirtyFlags & 0x31L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxViewModelStepStateGetValueMailStep) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x31L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxViewModelStepStateGetValueTutorialStep) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x31L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxViewModelStepStateGetValueAuthCodeStep) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read androidDatabindingViewDataBindingSafeUnboxViewModelStepStateGetValueMailStep ? View.VISIBLE : View.GONE
                viewModelStepStateViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxViewModelStepStateGetValueMailStep) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidDatabindingViewDataBindingSafeUnboxViewModelStepStateGetValueTutorialStep ? View.VISIBLE : View.GONE
                viewModelStepStateViewVISIBLEViewGONE1 = ((androidDatabindingViewDataBindingSafeUnboxViewModelStepStateGetValueTutorialStep) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidDatabindingViewDataBindingSafeUnboxViewModelStepStateGetValueAuthCodeStep ? View.VISIBLE : View.GONE
                viewModelStepStateAuthCodeStepViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxViewModelStepStateGetValueAuthCodeStep) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // For each of the three step values exactly one child is VISIBLE: AuthCodeStep shows
        // nameInput, MailStep shows emailInput, TutorialStep shows passwordInput. The others are
        // GONE and take no space.
        if ((dirtyFlags & 0x31L) != 0) {

            this.nameInput.getRoot().setVisibility(viewModelStepStateAuthCodeStepViewVISIBLEViewGONE);
            this.emailInput.getRoot().setVisibility(viewModelStepStateViewVISIBLEViewGONE);
            this.passwordInput.getRoot().setVisibility(viewModelStepStateViewVISIBLEViewGONE1);
        }
        // Runs only when the view model changed or on invalidation (0x30); the tutorial child's
        // variable setter is named setModel.
        if ((dirtyFlags & 0x30L) != 0) {

                this.nameInput.setViewModel(viewModel);
                this.emailInput.setViewModel(viewModel);
                this.passwordInput.setModel(viewModel);
        }
        // Children bind last, after they have received their view model and visibility, within
        // this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(emailInput);
        androidx.databinding.ViewDataBinding.executeBindingsOn(nameInput);
        androidx.databinding.ViewDataBinding.executeBindingsOn(passwordInput);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.stepState
        flag 1 (0x2L): MailStep
        flag 2 (0x4L): AuthcodeStep
        flag 3 (0x8L): TutorialStep
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.stepState.getValue() != TutorialStep
        flag 7 (0x80L): viewModel.stepState.getValue() == TutorialStep
        flag 8 (0x100L): viewModel.stepState.getValue() != AuthCodeStep
        flag 9 (0x200L): viewModel.stepState.getValue() == AuthCodeStep
        flag 10 (0x400L): viewModel.stepState.getValue() != MailStep
        flag 11 (0x800L): viewModel.stepState.getValue() == MailStep
    flag mapping end*/
}
