/*
 * Binds the charge confirmation screen to a ChargeConfirmViewModel. Nine LiveData values, taken
 * from the view model and from its primary and secondary presenters, fill the title, progress bar,
 * scroll view, card, detail and note views. The submit button sends requestCharge back to the view
 * model. Observed LiveData changes, setViewModel and invalidateAll only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and refreshes just the
 * views whose masks they hit. It re-fetches and re-registers each LiveData on every pass that
 * touches it, so a new view model or presenter moves observation to the new objects.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import java.util.Date;

import callback.ClickListenerImpl;
import view.ChargeConfirmData;
import view.QuoValueSource;
import app.notify.ResultState;
import app.belletix.ui.ExpirationDateViewKt;
import app.belletix.ui.ImageState;
import app.belletix.ui.CardViewKt;
import app.ui.AnswerUtils;
import jp.calterio.android.quocardpay.presenter.chargeconfirm.ChargeConfirmViewModel;
import jp.calterio.android.quocardpay.presenter.customview.ExpirationDateView;
import jp.calterio.android.quocardpay.presenter.customview.BelleTixView;

/**
 * Implements ClickCallback so that the ClickListenerImpl built in the constructor can forward
 * submit clicks to onClick.
 */
public class ChargeConfirmFragmentBinding extends FragmentChargeConfirmBinding implements ClickListenerImpl.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the views found by these ids at fixed slots 15 to 20 of the array built by
     * mapBindings, which the private constructor then reads by index.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(jp.calterio.android.quocardpay.R.id.container, 15);
        sViewsWithIds.put(jp.calterio.android.quocardpay.R.id.header, 16);
        sViewsWithIds.put(jp.calterio.android.quocardpay.R.id.textView4, 17);
        sViewsWithIds.put(jp.calterio.android.quocardpay.R.id.guideline, 18);
        sViewsWithIds.put(jp.calterio.android.quocardpay.R.id.textView5, 19);
        sViewsWithIds.put(jp.calterio.android.quocardpay.R.id.footer, 20);
    }
    // views
    private final ConstraintLayout cardLayout;
    private final BelleTixView belleTixView;
    private final ExpirationDateView expirationDateView;
    private final View dividerView;
    private final ConstraintLayout detailLayout;
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set so that no flag change can be missed before the first invalidateAll() call.
     */
    private long mDirtyFlags = -1L;

    public ChargeConfirmFragmentBinding(DataBindingComponent bindingComponent,
                                        View root) {
        // mapBindings walks the inflated tree into an array of 21 slots, indices 0 to 20, which
        // the private constructor casts into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ChargeConfirmFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observed LiveData fields, matching local field ids 0 through 8
        // handled in onFieldChange.
        super(bindingComponent, root, 9
            ,(MaterialButton) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ScrollView) bindings[1]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            );
        // mapBindings used these views' tags to find them, so each tag is cleared once the view
        // has been read into its field.
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardLayout = (ConstraintLayout) bindings[10];
        this.cardLayout.setTag(null);
        this.belleTixView = (BelleTixView) bindings[3];
        this.belleTixView.setTag(null);
        this.expirationDateView = (ExpirationDateView) bindings[5];
        this.expirationDateView.setTag(null);
        this.dividerView = (android.view.View) bindings[6];
        this.dividerView.setTag(null);
        this.detailLayout = (ConstraintLayout) bindings[7];
        this.detailLayout.setTag(null);
        this.progressBar.setTag(null);
        this.errorText.setTag(null);
        this.scrollView.setTag(null);
        this.totalText.setTag(null);
        this.dateText.setTag(null);
        this.cardText.setTag(null);
        this.noteText.setTag(null);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Callback id 1 reaches onClick as callbackId. The listener must exist before
        // invalidateAll, because the full pass that follows attaches it to submitButton.
        this.clickListener = new ClickListenerImpl(this, 1);
        // Forces a first full bind of every view. Until that pass runs, hasPendingBindings reports
        // true.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 15 is accepted, and it is routed to setViewModel. Any other id returns false, so
        // the caller can tell the variable does not belong to this layout.
        if (15 == variableId) {
            setViewModel((ChargeConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ChargeConfirmViewModel ViewModel) {
        // Assigned outside the lock. executeBindings reads the field after taking the flags, so
        // the pass requested below picks up this view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 marks the view model itself as changed, which falls within every mask in
            // executeBindings() and so rebinds every view.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Going by executeBindings, the slots carry: 0 expiration date, 1 note text, 2 result state, 3
     * image state, 4 date text, 5 error text, 6 button text, 7 total text and 8 card text. Trace
     * each slot by its id rather than by its handler's name. A local id with no case returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id owns one dirty bit, from 0x1 for id 0 up to 0x100 for id 8, and executeBindings()
        // reads these bits to decide which views to refresh.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCardInfo((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelTotalAmount((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelFeeLabel((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelExpiration((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelProgress((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelErrorMessage((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelIsLoading((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelDisplayName((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelValidity((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the slot dirty. Any other field id returns false and sets no bit; the
     * handlers below follow the same pattern.
     */
    private boolean onChangeViewModelCardInfo(MutableLiveData ViewModelCardInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalAmount(MutableLiveData ViewModelTotalAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeeLabel(MutableLiveData ViewModelFeeLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the image state, so bit 0x8 refreshes belleTixView.
     */
    private boolean onChangeViewModelExpiration(MutableLiveData ViewModelExpiration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(MutableLiveData ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(MutableLiveData ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds the secondary presenter's button text, so bit 0x40 refreshes the submit button
     * label.
     */
    private boolean onChangeViewModelIsLoading(MutableLiveData ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayName(MutableLiveData ViewModelDisplayName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds the card text, so bit 0x100 refreshes cardLayout visibility and cardText.
     */
    private boolean onChangeViewModelValidity(MutableLiveData ViewModelValidity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int callbackId, View view) {
        ChargeConfirmViewModel ViewModel = viewModel;
        if (ViewModel != null) {
            ViewModel.requestCharge();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the same lock the change handlers use means a change
        // arriving mid-pass sets bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChargeConfirmViewModel ViewModel = viewModel;
        // Locals keep these defaults (null, false, or 0, which is View.VISIBLE) when their section
        // is skipped. Each is written to a view only under the same mask that filled it.
        String loadingText = null;
        int titleTextVisibility = 0;
        int scrollViewVisibility = 0;
        int progressBarVisibility = 0;
        boolean submitEnabled = false;
        String buttonText = null;
        Date expirationDate = null;
        String noteValue = null;
        ImageState imageState = null;
        String dateValue = null;
        String errorValue = null;
        String totalValue = null;
        int detailVisibility = 0;
        String cardValue = null;
        int cardLayoutVisibility = 0;

        // 0x7ff covers bits 0x1 through 0x400: any of the nine slots, the view model bit 0x200 or
        // the full-invalidation bit 0x400.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // 0x604 is slot 2 (result state) plus the view model and full-invalidation bits. This
            // section drives the title, the progress bar, the scroll view and whether submit is
            // enabled.
            long stateFlags = dirtyFlags & 0x604L;
            if (stateFlags != 0) {
                LiveData stateLiveData = null;
                if (ViewModel != null) {
                    stateLiveData = ViewModel.getStateLiveData();
                }
                // Registering under id 2 routes later changes of this LiveData through
                // onFieldChange to bit 0x4, and so back into this section.
                updateLiveDataRegistration(2, stateLiveData);

                ResultState state = null;
                if (stateLiveData != null) {
                    state = (ResultState) stateLiveData.getValue();
                }

                // AnswerUtils works out the title text from the state and the save_confirm_loading
                // string. The state is null here when there is no view model or no value yet.
                loadingText = AnswerUtils.loadingMessage(state,
                        this.titleText.getResources().getString(jp.calterio.android.quocardpay.R.string.save_confirm_loading));
                boolean isSuccess = state instanceof ResultState.Success;
                boolean isEmpty = state instanceof ResultState.Empty;
                boolean isLoading = AnswerUtils.isLoading(state);
                // The upper bits only record which branch of each condition was taken
                if (stateFlags != 0) {
                    dirtyFlags |= isSuccess ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x604L) != 0) {
                    dirtyFlags |= isEmpty ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x604L) != 0) {
                    dirtyFlags |= isLoading ? 0x40000L : 0x20000L;
                }
                // Visibility values are View constants: 0 VISIBLE, 4 INVISIBLE, 8 GONE. Example: a
                // Success state that AnswerUtils does not report as loading hides the title (4),
                // shows the scroll view (0), hides the progress bar (4) and enables submit.
                titleTextVisibility = isSuccess ? 4 : 0;
                scrollViewVisibility = isEmpty ? 4 : 0;
                progressBarVisibility = isLoading ? 0 : 4;
                // Both operands are already computed, so the non-short-circuit & gives the same
                // result as &&: submit is enabled only for a Success state that is not loading.
                submitEnabled = !isLoading & isSuccess;
            }
            // 0x640 is slot 6 plus the view model and full-invalidation bits. The label comes from
            // the secondary presenter, so this block sits outside the primary-presenter block.
            if ((dirtyFlags & 0x640L) != 0) {
                QuoValueSource ViewModelSecondaryPresenter = null;
                if (ViewModel != null) {
                    ViewModelSecondaryPresenter = ViewModel.getSecondaryPresenter();
                }
                LiveData buttonTextLiveData = null;
                if (ViewModelSecondaryPresenter != null) {
                    buttonTextLiveData = ViewModelSecondaryPresenter.getButtonText();
                }
                updateLiveDataRegistration(6, buttonTextLiveData);
                if (buttonTextLiveData != null) {
                    buttonText = (String) buttonTextLiveData.getValue();
                }
            }
            // 0x7bb is 0x7ff without 0x4 and 0x40, the two slots not read from the primary
            // presenter. A change to the state or the button text alone therefore skips fetching
            // that presenter.
            if ((dirtyFlags & 0x7bbL) != 0) {
                ChargeConfirmData ViewModelPrimaryPresenter = null;
                if (ViewModel != null) {
                    ViewModelPrimaryPresenter = ViewModel.getPrimaryPresenter();
                }

                // Each nested block pairs one slot bit with 0x600, so it reruns for its own
                // LiveData, a new view model or a full invalidation. A null presenter or LiveData
                // leaves the value null, and that null is still written to the view.
                if ((dirtyFlags & 0x601L) != 0) {
                    LiveData expirationLiveData = null;
                    if (ViewModelPrimaryPresenter != null) {
                        expirationLiveData = ViewModelPrimaryPresenter.getExpirationDate();
                    }
                    // The expiration date is local field 0, even though the onFieldChange handler for that
                    // slot is named after card info.
                    updateLiveDataRegistration(0, expirationLiveData);
                    if (expirationLiveData != null) {
                        expirationDate = (Date) expirationLiveData.getValue();
                    }
                }
                if ((dirtyFlags & 0x602L) != 0) {
                    LiveData noteLiveData = null;
                    if (ViewModelPrimaryPresenter != null) {
                        noteLiveData = ViewModelPrimaryPresenter.getNoteText();
                    }
                    updateLiveDataRegistration(1, noteLiveData);
                    if (noteLiveData != null) {
                        noteValue = (String) noteLiveData.getValue();
                    }
                }
                if ((dirtyFlags & 0x608L) != 0) {
                    LiveData imageLiveData = null;
                    if (ViewModelPrimaryPresenter != null) {
                        imageLiveData = ViewModelPrimaryPresenter.getImageState();
                    }
                    updateLiveDataRegistration(3, imageLiveData);
                    if (imageLiveData != null) {
                        imageState = (ImageState) imageLiveData.getValue();
                    }
                }
                if ((dirtyFlags & 0x610L) != 0) {
                    LiveData dateLiveData = null;
                    if (ViewModelPrimaryPresenter != null) {
                        dateLiveData = ViewModelPrimaryPresenter.getDateText();
                    }
                    updateLiveDataRegistration(4, dateLiveData);
                    if (dateLiveData != null) {
                        dateValue = (String) dateLiveData.getValue();
                    }
                }
                if ((dirtyFlags & 0x620L) != 0) {
                    LiveData errorLiveData = null;
                    if (ViewModelPrimaryPresenter != null) {
                        errorLiveData = ViewModelPrimaryPresenter.getErrorText();
                    }
                    updateLiveDataRegistration(5, errorLiveData);
                    if (errorLiveData != null) {
                        errorValue = (String) errorLiveData.getValue();
                    }
                }
                // 0x680 is slot 7 (total text, bit 0x80) plus the view model and full-invalidation
                // bits.
                long totalFlags = dirtyFlags & 0x680L;
                if (totalFlags != 0) {
                    LiveData totalLiveData = null;
                    if (ViewModelPrimaryPresenter != null) {
                        totalLiveData = ViewModelPrimaryPresenter.getTotalText();
                    }
                    updateLiveDataRegistration(7, totalLiveData);
                    if (totalLiveData != null) {
                        totalValue = (String) totalLiveData.getValue();
                    }
                    boolean totalEmpty = TextUtils.isEmpty(totalValue);
                    if (totalFlags != 0) {
                        dirtyFlags |= totalEmpty ? 0x10000L : 0x8000L;
                    }
                    // An empty or null total gives GONE for both dividerView and detailLayout. For
                    // example, "" or null yields 8, while "500" yields 0.
                    detailVisibility = totalEmpty ? 8 : 0;
                }
                // 0x700 is slot 8 (card text, bit 0x100) plus the view model and full-invalidation
                // bits.
                long cardFlags = dirtyFlags & 0x700L;
                if (cardFlags != 0) {
                    LiveData cardLiveData = null;
                    if (ViewModelPrimaryPresenter != null) {
                        cardLiveData = ViewModelPrimaryPresenter.getCardText();
                    }
                    updateLiveDataRegistration(8, cardLiveData);
                    if (cardLiveData != null) {
                        cardValue = (String) cardLiveData.getValue();
                    }
                    boolean cardEmpty = TextUtils.isEmpty(cardValue);
                    if (cardFlags != 0) {
                        dirtyFlags |= cardEmpty ? 0x1000L : 0x800L;
                    }
                    // As with the total, an empty or null card text makes cardLayout GONE, while
                    // cardText is still set to that value.
                    cardLayoutVisibility = cardEmpty ? 8 : 0;
                }
            }
        }
        // The write phase applies each value under the same mask that computed it, so a pass
        // touches only the views whose inputs changed.
        if ((dirtyFlags & 0x640L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, buttonText);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.submitButton.setEnabled(submitEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, loadingText);
            this.titleText.setVisibility(titleTextVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
            this.scrollView.setVisibility(scrollViewVisibility);
        }
        // Only a full invalidation attaches the listener. The listener object never changes and
        // reads the current view model on each click, so setViewModel's bit 0x200 does not need to
        // reach it.
        if ((dirtyFlags & 0x400L) != 0) {
            this.submitButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            this.cardLayout.setVisibility(cardLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardText, cardValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            CardViewKt.setImageState(this.belleTixView, imageState);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            ExpirationDateViewKt.setExpirationDate(this.expirationDateView, expirationDate);
        }
        // The divider and the detail layout share one visibility, so the divider disappears
        // together with the details.
        if ((dirtyFlags & 0x680L) != 0) {
            this.dividerView.setVisibility(detailVisibility);
            this.detailLayout.setVisibility(detailVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, totalValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, errorValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dateValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, noteValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set: the initial all-ones value, invalidateAll's 0x400, or
        // bits set by change handlers before executeBindings clears them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing into them. 0x400 alone falls inside every mask
            // in executeBindings, so the full pass already covers any pending slot bits.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }
}
