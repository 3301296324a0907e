/*
 * Binds a view model's result-state LiveData to a recycler view, an empty-state text and a
 * progress bar. Three dirty bits drive the refresh: 0x1 when the observed LiveData changes, 0x2
 * when setViewModel swaps the view model, and 0x4 for a full rebind. executeBindings takes those
 * bits and clears them under a lock, re-registers the LiveData in slot 0, and works out the text
 * and both visibilities from the current state. Any of the three bits refreshes all four view
 * properties together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.notify.ResultState;
import app.ui.AnswerUtils;
import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.customview.BindingRecyclerView;
import jp.calterio.android.quocardpay.presenter.customview.BindingRecyclerViewKt;
import jp.calterio.android.quocardpay.presenter.menu.chagedquovalues.ChargedQuoValuesViewModel;

public class ChargedQuoValuesBindingImpl extends ChargedQuoValuesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1;

    public ChargedQuoValuesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array from the layout's tags: index 0 is the root layout,
        // 1 the empty text, 2 the progress bar and 3 the recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ChargedQuoValuesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, so onFieldChange only ever sees slot 0.
        super(bindingComponent, root, 1
                , (BindingRecyclerView) bindings[3]
                , (TextView) bindings[1]
                , (ProgressBar) bindings[2]
        );
        // Clears the binding tags that mapBindings used to locate each view, so the views keep no
        // binding markers after setup.
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with 0x4, so the first executeBindings pass refreshes every
        // bound property.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeResultState((MutableLiveData<ResultState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeResultState(MutableLiveData<ResultState> ValuesState, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true tells the base class
        // to schedule a rebind.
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
        // The bits are copied and cleared under the same lock the change handlers use. A change
        // that arrives during the bind therefore sets fresh bits for the next pass and is not
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChargedQuoValuesViewModel viewModel = this.viewModel;
        long stateFlags = dirtyFlags & 0x7L;
        ResultState valuesState = null;
        int emptyTextVisibility = View.VISIBLE;
        String emptyTextValue;
        int progressBarVisibility;
        if (stateFlags != 0) {
            LiveData viewModelValuesState;
            if (viewModel != null) {
                viewModelValuesState = viewModel.getValuesState();
            } else {
                viewModelValuesState = null;
            }
            // Points slot 0 at the current view model's LiveData. After a view model swap the new
            // state is observed, and a null view model passes null, which drops the observer.
            updateLiveDataRegistration(0, viewModelValuesState);
            if (viewModelValuesState != null) {
                valuesState = (ResultState) viewModelValuesState.getValue();
            }
            boolean loading = valuesState instanceof ResultState.Loading;
            boolean success = valuesState instanceof ResultState.Success;
            emptyTextValue = AnswerUtils.stateMessageOrDefaults(valuesState,
                    emptyText.getResources().getString(R.string.charged_quo_values_loading),
                    emptyText.getResources().getString(R.string.charged_quo_values_empty),
                    emptyText.getResources().getString(R.string.charged_quo_values_error));
            if (stateFlags != 0) {
                // These higher bits only record which branch was taken. Nothing later in executeBindings() reads
                // them.
                dirtyFlags |= loading ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= success ? 0x40L : 0x20L;
            }
            // Examples: Loading shows the progress bar and leaves the empty text visible, and
            // Success hides both. Any other state, including null, hides the progress bar and
            // shows the empty text with the message chosen from the three resource strings.
            progressBarVisibility = loading ? View.VISIBLE : View.INVISIBLE;
            if (success) {
                emptyTextVisibility = View.INVISIBLE;
            }
        } else {
            // These placeholders never reach a view, because the apply block below checks the same
            // 0x7 mask.
            emptyTextValue = null;
            progressBarVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The recycler view receives the raw state, which may be null when the view model or
            // its LiveData is missing.
            BindingRecyclerViewKt.setLoadingStatus(this.recyclerView, valuesState);
            TextViewBindingAdapter.setText(this.emptyText, emptyTextValue);
            this.emptyText.setVisibility(emptyTextVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true for the initial -1, before the constructor's invalidateAll has run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 15 is the binding id of the viewModel variable, the same id later passed to
        // notifyPropertyChanged. Any other id returns false so the caller knows the variable was
        // not taken.
        if (15 == variableId) {
            setViewModel((ChargedQuoValuesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ChargedQuoValuesViewModel ViewModel) {
        // Bit 0x2 falls inside the 0x7 mask, so the next pass re-reads the state from this new
        // view model.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
}
