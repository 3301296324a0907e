/*
 * Drives the deals screen from the view model's dealsState LiveData. On every pass the current
 * ResultState goes to the recycler view, picks the empty-text message and sets the visibility of
 * the empty text and the progress bar. setViewModel marks 0x2, a dealsState change marks 0x1
 * through onFieldChange, and invalidateAll marks 0x4. executeBindings snapshots and clears these
 * bits under a lock and, if any is set, rereads the state and rewrites all four view properties.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.notify.ResultState;
import app.ui.AnswerUtils;
import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.customview.BindingRecyclerViewKt;

public class FragmentDealsBindingImpl extends FragmentDealsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDealsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, emptyText at 1, progressBar at 2, recyclerView at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDealsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the dealsState LiveData.
        super(bindingComponent, root, 1
            , (jp.calterio.android.quocardpay.presenter.customview.BindingRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        // Clears the tags mapBindings used to find the bound views.
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate bit lies inside the 0x7 mask, so the constructor's call makes the
                // first pass bind everything even though no view model is set yet.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 15, the view model, is accepted.
        if (15 == variableId) {
            setViewModel((jp.calterio.android.quocardpay.presenter.menu.history.DealsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.calterio.android.quocardpay.presenter.menu.history.DealsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(androidx.lifecycle.MutableLiveData ViewModelDealsState, int fieldId) {
        // Only fieldId 0 from the dealsState LiveData sets 0x1; other ids are not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means a change arriving mid-pass sets bits for
            // the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDealsStateSuccessViewINVISIBLEViewVISIBLE = 0;
        int viewModelDealsStateHasContentViewVISIBLEViewINVISIBLE = 0;
        ResultState viewModelDealsStateGetValue = null;
        java.lang.String androidUtilStatusMessageViewModelDealsStateGetValueEmptyTextGetResourcesGetStringRDealsLoadingEmptyTextGetResourcesGetStringRDealsEmptyEmptyTextGetResourcesGetStringRDealsError = null;
        boolean viewModelDealsStateGetValueInstanceofAppNotifyResultStateSuccess = false;
        boolean viewModelDealsStateGetValueHasContent = false;
        jp.calterio.android.quocardpay.presenter.menu.history.DealsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<ResultState> viewModelDealsState = null;

        // All three source bits share one mask, so any of them reruns the whole block; for
        // example, a new dealsState value sets 0x1, and 0x1 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.dealsState
                    viewModelDealsState = viewModel.getDealsState();
                }
                // Re-registers slot 0 on the current LiveData each pass, so swapping view models
                // moves the observer; with no view model it registers null.
                updateLiveDataRegistration(0, viewModelDealsState);


                // With no view model or LiveData the state stays null, and null still flows into
                // the message, instanceof and isLoading calls below.
                if (viewModelDealsState != null) {
                    // read viewModel.dealsState.getValue()
                    viewModelDealsStateGetValue = viewModelDealsState.getValue();
                }
                // The message comes from AnswerUtils.stateMessageOrDefaults, given the state and
                // three strings read through emptyText's resources: loading, empty and error.
                androidUtilStatusMessageViewModelDealsStateGetValueEmptyTextGetResourcesGetStringRDealsLoadingEmptyTextGetResourcesGetStringRDealsEmptyEmptyTextGetResourcesGetStringRDealsError = AnswerUtils.stateMessageOrDefaults(viewModelDealsStateGetValue, emptyText.getResources().getString(R.string.deals_loading), emptyText.getResources().getString(R.string.deals_empty), emptyText.getResources().getString(R.string.deals_error));
                // read viewModel.dealsState.getValue() instanceof ResultState.Success
                viewModelDealsStateGetValueInstanceofAppNotifyResultStateSuccess = ((viewModelDealsStateGetValue) instanceof ResultState.Success);
                // AnswerUtils.isLoading on the state decides the progress bar's visibility below.
                viewModelDealsStateGetValueHasContent = AnswerUtils.isLoading(viewModelDealsStateGetValue);
            // These branch bits (0x8 or 0x10 for Success, 0x20 or 0x40 for the isLoading result)
            // go only into the local copy; mDirtyFlags is not changed.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDealsStateGetValueInstanceofAppNotifyResultStateSuccess) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDealsStateGetValueHasContent) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (viewModel.dealsState.getValue() instanceof ResultState.Success) ? View.INVISIBLE : View.VISIBLE
                viewModelDealsStateSuccessViewINVISIBLEViewVISIBLE = ((viewModelDealsStateGetValueInstanceofAppNotifyResultStateSuccess) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read hasContent(viewModel.dealsState.getValue()) ? View.VISIBLE : View.INVISIBLE
                viewModelDealsStateHasContentViewVISIBLEViewINVISIBLE = ((viewModelDealsStateGetValueHasContent) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        // Worked case: a ResultState.Success for which isLoading returns false makes both
        // emptyText and progressBar INVISIBLE, while any non-Success state, null included, leaves
        // emptyText VISIBLE. INVISIBLE keeps each view's space in the layout, unlike GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            // The recycler view receives the raw state through
            // BindingRecyclerViewKt.setLoadingStatus, null included.
            BindingRecyclerViewKt.setLoadingStatus(this.recyclerView, viewModelDealsStateGetValue);
            TextViewBindingAdapter.setText(this.emptyText, androidUtilStatusMessageViewModelDealsStateGetValueEmptyTextGetResourcesGetStringRDealsLoadingEmptyTextGetResourcesGetStringRDealsEmptyEmptyTextGetResourcesGetStringRDealsError);
            this.emptyText.setVisibility(viewModelDealsStateSuccessViewINVISIBLEViewVISIBLE);
            this.progressBar.setVisibility(viewModelDealsStateHasContentViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dealsState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): !(viewModel.dealsState.getValue() instanceof ResultState.Success)
        flag 4 (0x10L): viewModel.dealsState.getValue() instanceof ResultState.Success
        flag 5 (0x20L): !hasContent(viewModel.dealsState.getValue())
        flag 6 (0x40L): hasContent(viewModel.dealsState.getValue())
    flag mapping end*/
}
