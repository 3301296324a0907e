/*
 * Binds the expiration-date screen's status text, progress bar and list to the expiration-date
 * state LiveData of ExpirationDateViewModel. setViewModel, invalidateAll and LiveData changes each
 * set a bit in dirtyFlags and request a rebind. executeBindings then snapshots and clears those
 * bits, re-reads the state, re-registers its observer and pushes text, visibility and list status
 * into the views. Every read and write of dirtyFlags is made under the instance lock.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.notify.ResultState;
import app.ui.AnswerUtils;
import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.customview.BindingRecyclerView;
import jp.calterio.android.quocardpay.presenter.customview.BindingRecyclerViewKt;
import jp.calterio.android.quocardpay.presenter.menu.expirationdate.ExpirationDateViewModel;

/**
 * 各ポイントごとの有効期限一覧画面に表示するステータスメッセージをバインドするクラス
 */
public class ExpirationDateBindingImpl extends FragmentExpirationDateBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds = null;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1 (all bits set), and the constructor's invalidateAll replaces it with 0x4. The
     * bits are 0x1 for a changed state LiveData, 0x2 for a replaced view model and 0x4 for a full
     * rebind.
     */
    private long dirtyFlags = -1L;

    public ExpirationDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(
            bindingComponent,
            view,
            mapBindings(bindingComponent, view, 4, includedLayouts, viewsWithIds)
        );
    }

    private ExpirationDateBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // A local field count of 1 reserves one observer slot, used for the state LiveData at
        // index 0. The views come from slots 1 to 3 in the order textView, recyclerView,
        // progressBar.
        super(
            bindingComponent,
            root,
            1,
            (android.widget.TextView) bindings[1],
            (BindingRecyclerView) bindings[3],
            (android.widget.ProgressBar) bindings[2]
        );

        this.textView.setTag(null);
        this.recyclerView.setTag(null);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.progressBar.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 15 is accepted, and setViewModel announces the same id; any other id
        // returns false.
        if (15 == variableId) {
            setViewModel((ExpirationDateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ExpirationDateViewModel viewModel) {
        // The field is assigned outside the lock; only the dirty bit is set under it.
        this.viewModel = viewModel;

        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen under the lock, so bits set by changes that arrive
            // during this pass remain for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ExpirationDateViewModel viewModel = this.viewModel;
        LiveData<?> _expirationDatesState = null;

        ResultState _expirationDates = null;

        String _expirationDateStatusText = null;

        boolean _isError = false;
        boolean _isLoading = false;

        // These defaults apply only when no bit in 0x7 is set, and in that case the views are not
        // touched at all.
        int visibilityTextView = android.view.View.VISIBLE;
        int visibilityProgressBar = android.view.View.VISIBLE;

        // Every source bit lies inside 0x7, so any change recomputes every value.
        if ((0x7L & dirtyFlags) != 0) {
            if (viewModel != null) {
                _expirationDatesState = viewModel.getExpirationDatesState();
            }
            // Registers the LiveData in slot 0, replacing any earlier registration, so its later
            // changes arrive through onFieldChange.
            updateLiveDataRegistration(0, _expirationDatesState);

            if (_expirationDatesState != null) {
                _expirationDates = (ResultState) _expirationDatesState.getValue();
            }

            // True only when the state is ResultState.Success; a null state gives false.
            _isError = _expirationDates instanceof ResultState.Success;

            _isLoading = AnswerUtils.isLoading(_expirationDates);

            // The three resource strings are passed as the loading, empty and error texts, and
            // AnswerUtils picks among them for the current state.
            _expirationDateStatusText = AnswerUtils.stateMessageOrDefaults(
                _expirationDates,
                this.textView.getResources().getString(R.string.expiration_date_loading),
                this.textView.getResources().getString(R.string.expiration_date_empty),
                this.textView.getResources().getString(R.string.expiration_date_error)
            );

            if ((0x7L & dirtyFlags) != 0) {
                if (_isError) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            if ((0x7L & dirtyFlags) != 0) {
                if (_isLoading) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // Example: a Success state gives INVISIBLE, which hides the status text but keeps its
            // space in the layout; any other state, or null, shows the text.
            visibilityTextView = _isError ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            // The progress bar is shown only while AnswerUtils.isLoading reports true for the
            // state.
            visibilityProgressBar = _isLoading ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }

        if ((0x7L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, _expirationDateStatusText);

            this.textView.setVisibility(visibilityTextView);

            // The recycler view receives the raw state, which may be null.
            BindingRecyclerViewKt.setLoadingStatus(this.recyclerView, _expirationDates);

            this.progressBar.setVisibility(visibilityProgressBar);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which lies inside the 0x7 mask and so refreshes all
            // views.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    /**
     * Reached through onFieldChange for the state LiveData. fieldId 0 sets 0x1 and returns true so
     * a rebind is requested; any other fieldId is ignored.
     */
    private boolean onChangeDataState(androidx.lifecycle.MutableLiveData owner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered field and matches the index passed to
                // updateLiveDataRegistration.
                return onChangeDataState((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

}
