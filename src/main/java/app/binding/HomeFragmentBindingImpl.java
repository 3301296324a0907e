/*
 * Binds the home screen to a HomeViewModel through four LiveData values: card image state, result
 * state, balance text and franchise list. Each LiveData is registered under a local field index,
 * and its change callback sets one dirty bit. setViewModel sets 0x10 and invalidateAll sets 0x20.
 * executeBindings clears the bits under the lock. It then re-reads and re-registers only the
 * LiveData whose own bit, the view model bit or the full bit is set. Finally it updates just the
 * views tied to those bits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.belletix.ui.CardViewKt;
import app.belletix.ui.ImageState;
import app.notify.ResultState;
import app.ui.AnswerUtils;
import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.customview.BindingRecyclerView;
import jp.calterio.android.quocardpay.presenter.customview.BindingRecyclerViewKt;
import jp.calterio.android.quocardpay.presenter.customview.BelleTixView;
import jp.calterio.android.quocardpay.presenter.main.home.HomeViewModel;

/**
 * Concrete home fragment binding. Apart from the root and the card view kept here, its view fields
 * come from FragmentHomeBinding.
 */
public class HomeFragmentBindingImpl extends FragmentHomeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * The card view from slot 2, which receives the image state.
     */
    private final BelleTixView cardView;
    // dirty bits: 0x1 card state, 0x2 result, 0x4 balance text, 0x8 franchise list, 0x10 view model
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions take slots 8 to 10, after the root at slot 0 and the
        // seven bound views.
        sViewsWithIds.put(R.id.scroll, 8);
        sViewsWithIds.put(R.id.textView3, 9);
        sViewsWithIds.put(R.id.textView4, 10);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is bit 0x20, which is part of every mask executeBindings tests. A full
            // invalidation therefore runs all four sections.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    private boolean onChangeViewModelCardState(final androidx.lifecycle.MutableLiveData viewModelCardState, final int fieldId) {
        // Field id 0 means the LiveData value itself changed, and other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTitle(final androidx.lifecycle.MutableLiveData viewModelTitle, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Sets bit 0x4, which executeBindings pairs with the LiveData registered at index
                // 2.
                this.mDirtyFlags |= 0x4;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelBanner(final LiveData viewModelBanner, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelMessage(final androidx.lifecycle.MutableLiveData viewModelMessage, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        // These local field ids match the indexes passed to updateLiveDataRegistration: 0 card
        // state, 1 result, 2 balance text, 3 franchise list.
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelCardState((androidx.lifecycle.MutableLiveData)observable, fieldId);
            }
            case 1: {
                return this.onChangeViewModelMessage((androidx.lifecycle.MutableLiveData)observable, fieldId);
            }
            case 2: {
                return this.onChangeViewModelTitle((androidx.lifecycle.MutableLiveData)observable, fieldId);
            }
            case 3: {
                return this.onChangeViewModelBanner((LiveData)observable, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // 15 is the view model variable id. Other ids return false.
        if (15 == variableId) {
            this.setViewModel((HomeViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10;
        }
        // Tells property listeners of this binding that variable 15 changed, before requesting the
        // rebind.
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under one lock means a LiveData change arriving mid-bind sets
            // new bits and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final HomeViewModel viewModel = this.viewModel;
        List franchises = null;
        String resultText;
        int homeLayoutVisibility;
        String balanceText;
        ImageState imageState;
        int franchiseVisibility;
        int progressVisibility;
        // 0x3F covers all six bits. With none of them set, nothing is read and no view is written.
        if ((0x3FL & dirtyFlags) != 0L) {
            // Example: a card state change sets 0x1, and 0x1 & 0x31 is nonzero. Only this section
            // and the card view update then run.
            if ((dirtyFlags & 0x31L) != 0L) {
                LiveData uiState;
                if (viewModel != null) {
                    uiState = viewModel.getUiState();
                }
                else {
                    uiState = null;
                }
                // Registering on each pass follows a replaced view model. The binding stops
                // observing the old LiveData and observes the new one, or nothing when the model
                // is null.
                this.updateLiveDataRegistration(0, uiState);
                if (uiState != null) {
                    imageState = (ImageState)uiState.getValue();
                }
                else {
                    imageState = null;
                }
            }
            else {
                imageState = null;
            }
            final long resultFlags = dirtyFlags & 0x32L;
            if (resultFlags != 0L) {
                LiveData result;
                if (viewModel != null) {
                    result = viewModel.getResult();
                }
                else {
                    result = null;
                }
                this.updateLiveDataRegistration(1, result);
                ResultState resultState;
                if (result != null) {
                    resultState = (ResultState)result.getValue();
                }
                else {
                    resultState = null;
                }
                // The title shows the home loading string while loading and nothing otherwise; the
                // view model always holds a result, so the state is not null here.
                resultText = AnswerUtils.loadingMessage(resultState, this.titleText.getResources().getString(R.string.home_loading));
                // An Empty result hides the home layout, and a loading result shows the progress
                // bar.
                final boolean empty = resultState instanceof ResultState.Empty;
                final boolean loading = AnswerUtils.isLoading(resultState);
                if (resultFlags != 0L) {
                    if (empty) {
                        dirtyFlags |= 2048L;
                    }
                    else {
                        dirtyFlags |= 1024L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0x0L) {
                    if (loading) {
                        dirtyFlags |= 512L;
                    }
                    else {
                        dirtyFlags |= 256L;
                    }
                }
                // 4 and 0 are View.INVISIBLE and View.VISIBLE. For example, a loading, non-empty
                // result gives a visible progress bar and a visible layout.
                progressVisibility = 4;
                homeLayoutVisibility = empty ? 4 : 0;
                if (loading) {
                    progressVisibility = 0;
                }
            }
            else {
                // These defaults are never written, because the matching update below tests the
                // same 0x32 mask.
                resultText = null;
                homeLayoutVisibility = 0;
                progressVisibility = 0;
            }
            if ((dirtyFlags & 0x34L) != 0x0L) {
                LiveData balance;
                if (viewModel != null) {
                    balance = viewModel.getBalanceText();
                }
                else {
                    balance = null;
                }
                this.updateLiveDataRegistration(2, balance);
                if (balance != null) {
                    // Unchecked cast: the balance LiveData must hold a String or null.
                    balanceText = (String)balance.getValue();
                }
                else {
                    balanceText = null;
                }
            }
            else {
                balanceText = null;
            }
            final long franchiseFlags = dirtyFlags & 0x38L;
            if (franchiseFlags != 0L) {
                LiveData franchiseInfos;
                if (viewModel != null) {
                    franchiseInfos = viewModel.getFranchiseInfos();
                }
                else {
                    franchiseInfos = null;
                }
                this.updateLiveDataRegistration(3, franchiseInfos);
                if (franchiseInfos != null) {
                    franchises = (List)franchiseInfos.getValue();
                }
                // A null or empty list hides the body text with View.GONE (8), and one or more
                // items show it.
                final boolean hasFranchise = franchises != null && franchises.size() > 0;
                if (franchiseFlags != 0L) {
                    if (hasFranchise) {
                        dirtyFlags |= 128L;
                    }
                    else {
                        dirtyFlags |= 64L;
                    }
                }
                franchiseVisibility = hasFranchise ? 0 : 8;
            }
            else {
                franchises = null;
                // Like the other defaults in the else branches, this is not applied, since its
                // view update needs the same bits.
                franchiseVisibility = 0;
            }
        }
        else {
            imageState = null;
            franchises = null;
            balanceText = null;
            resultText = null;
            progressVisibility = 0;
            franchiseVisibility = 0;
            homeLayoutVisibility = 0;
        }
        // Each write block tests the same mask as its compute block, so a view changes only when
        // its value was just recomputed.
        if ((0x32L & dirtyFlags) != 0x0L) {
            this.homeLayout.setVisibility(homeLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, resultText);
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((0x31L & dirtyFlags) != 0x0L) {
            CardViewKt.setImageState(this.cardView, imageState);
        }
        if ((0x38L & dirtyFlags) != 0x0L) {
            // Passes the list, possibly null, to the recycler view's items setter.
            BindingRecyclerViewKt.setItems(this.recyclerView, franchises);
            this.bodyText.setVisibility(franchiseVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            // The header text shows the value from the LiveData registered at index 2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, balanceText);
        }
    }

    public HomeFragmentBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings fills eleven slots, from 0 to 10, matching the indexes cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, HomeFragmentBindingImpl.sIncludes, HomeFragmentBindingImpl.sViewsWithIds));
    }

    private HomeFragmentBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // localFieldCount 4 reserves the four LiveData registration slots used in executeBindings.
        super(bindingComponent, root, 4, (LinearLayout)array[1], (TextView)array[6], (ProgressBar)array[7], (BindingRecyclerView)array[5], (AppCompatTextView)array[3], (NestedScrollView)array[8], (TextView)array[4], (AppCompatTextView)array[9], (TextView)array[10]);
        // Marks everything dirty until invalidateAll replaces it with the full-refresh bit.
        this.mDirtyFlags = -1L;
        this.homeLayout.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag((Object)null);
        (this.cardView = (BelleTixView)array[2]).setTag((Object)null);
        this.progressBar.setTag((Object)null);
        this.recyclerView.setTag((Object)null);
        this.headerText.setTag((Object)null);
        this.bodyText.setTag((Object)null);
        this.setRootTag(root);
        // Schedules the first bind, which registers all four LiveData values once a view model is
        // present.
        this.invalidateAll();
    }
}
