/*
 * Binds the charged-value detail screen to a ChargedQuoValueDetailViewModel: the constructor maps
 * the inflated views into fields, and executeBindings copies the view model's detail values and
 * mapper message into them. Three dirty bits drive the work: 0x1 when the observed message
 * LiveData changes, 0x2 when a view model is set, and 0x4 on a full invalidate. Setters and the
 * LiveData callback only set bits and request a rebind. executeBindings later reads and clears the
 * bits under the same lock. A click on the pay button comes back through onClick to the view
 * model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.net.URL;

import app.ui.AlphaBindings;
import app.ui.ExpirationDateHelper;
import app.ui.ImageBindingAdapter;
import callback.ClickListenerImpl;
import app.chargedetail.DetailComponent;
import app.chargedetail.HomeButtonLabelState;
import app.entity.QuoValueEntity.FranchiseInfo;
import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.customview.ExpirationDateView;
import jp.calterio.android.quocardpay.presenter.menu.chargequovaluedetail.ChargedQuoValueDetailViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CurrencyFormatter;
import app.util.DateExtKt;
import app.belletix.ui.ExpirationDateViewKt;

public class ChargedQuoValueDetailBindingImpl extends ChargedQuoValueDetailBinding implements ClickListenerImpl.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the bindings array, here slots 12 to 14; the other slots of the 15
     * are filled by mapBindings from views tagged in the layout.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.container, 12);
        viewsWithIds.put(R.id.guideline, 13);
        viewsWithIds.put(R.id.textView5, 14);
    }

    // views
    private final android.widget.ScrollView scrollView;
    private final ConstraintLayout contentLayout;
    private final androidx.cardview.widget.CardView cardView;
    private final ImageView logoImage;
    private final Button payButton;
    private final ExpirationDateView expirationDateView;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public ChargedQuoValueDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the 15-slot array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    private ChargedQuoValueDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 12, 13, 14, 6, 7, 9, 8, 11 and 1 go to the base class's public view fields, and 1
        // is the number of observable local fields (the message LiveData, local id 0).
        super(bindingComponent, root, 1, (LinearLayout) bindings[12], (Guideline) bindings[13],
                (TextView) bindings[14], (TextView) bindings[6], (TextView) bindings[7],
                (AppCompatTextView) bindings[9], (TextView) bindings[8], (TextView) bindings[11],
                (TextView) bindings[1]);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clearing the tags the layout used for mapping leaves each view's tag free once the
        // references are held in fields.
        this.scrollView.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[10];
        this.contentLayout.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[2];
        this.cardView.setTag(null);
        this.logoImage = (ImageView) bindings[3];
        this.logoImage.setTag(null);
        this.payButton = (Button) bindings[4];
        this.payButton.setTag(null);
        this.expirationDateView = (ExpirationDateView) bindings[5];
        this.expirationDateView.setTag(null);
        this.amountView.setTag(null);
        this.labelView.setTag(null);
        this.quoValueView.setTag(null);
        this.feeView.setTag(null);
        this.totalView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListenerImpl(this, 1);
        // Sets bit 0x4 so the first executeBindings runs every block, including the one-time setup
        // of the card and the button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are replaced by the full-rebind bit; 0x4
            // ANDed with 0x7 and with 0x6 is nonzero, so every block runs.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the message LiveData registered in executeBindings; any other id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeModelData(((androidx.lifecycle.MutableLiveData) object), fieldId);
        }
        return false;
    }

    private boolean onChangeModelData(androidx.lifecycle.MutableLiveData ModelData, int fieldId) {
        // Only a field id of 0 marks bit 0x1 and returns true; other ids leave the flags
        // untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 15 is the view model; any other id returns false so the caller knows the
        // variable was not taken.
        if (15 == variableId) {
            setViewModel((jp.calterio.android.quocardpay.presenter.menu.chargequovaluedetail.ChargedQuoValueDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(jp.calterio.android.quocardpay.presenter.menu.chargequovaluedetail.ChargedQuoValueDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read both the mapper message and the detail, since
            // 0x2 falls inside both the 0x7 and 0x6 masks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags inside the lock means a change arriving during binding
            // sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChargedQuoValueDetailViewModel viewModel = this.viewModel;
        java.lang.Long detailValueAmount = null;
        DetailComponent detailFromDetailComponent = null;
        FranchiseInfo detailStatus = null;
        int viewModelDetailHasDetailTextViewVISIBLEViewGONE = 0;
        java.util.Date detailValidUntil = null;
        HomeButtonLabelState viewModelMapperDetailValidFrom = null;
        boolean detailIsChargeableDetailHasDetailText = false;
        boolean detailIsChargeable = false;
        java.lang.String branchMapperMessageLiveDataE = null;
        java.util.Date detailValidFrom = null;
        java.lang.String detailMaskedNumber = null;
        java.lang.String detailDescriptionOrEmpty = null;
        java.lang.String detailFee = null;
        URL detailImageUrl = null;

        // Runs for any bit. For example, a LiveData update alone gives flags 0x1, which passes
        // this 0x7 test but fails the 0x6 and 0x4 tests, so only the pay button text is refreshed.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.mapper
                viewModelMapperDetailValidFrom = viewModel.getMapper();
            }
            androidx.lifecycle.LiveData<java.lang.String> mapperMessageLiveData = null;
            if (viewModelMapperDetailValidFrom != null) {
                // read viewModel.mapper.messageLiveData
                mapperMessageLiveData = viewModelMapperDetailValidFrom.getMessageLiveData();
            }
            // Re-registers local field 0 on whatever LiveData the current mapper gives. If the
            // view model or mapper is null, null is passed and nothing is observed.
            updateLiveDataRegistration(0, mapperMessageLiveData);


            if (mapperMessageLiveData != null) {
                // read viewModel.mapper.messageLiveData.value
                branchMapperMessageLiveDataE = mapperMessageLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {


            if (viewModel != null) {
                // read viewModel.detail
                detailFromDetailComponent = viewModel.getDetail();
            }


            // With no view model or no detail, every value stays null or false, so the content
            // layout goes GONE and the text setters and formatters get null.
            if (detailFromDetailComponent != null) {
                // read viewModel.detail.validFrom
                detailValidFrom = detailFromDetailComponent.getValidFrom();
                // read viewModel.detail.maskedNumber
                detailMaskedNumber = detailFromDetailComponent.getMaskedNumber();
                // read viewModel.detail.isChargeable
                detailIsChargeable = detailFromDetailComponent.isChargeable();
                // read viewModel.detail.descriptionOrEmpty
                detailDescriptionOrEmpty = detailFromDetailComponent.getDescriptionOrEmpty();
                // read viewModel.detail.imageUrl
                detailImageUrl = detailFromDetailComponent.getImageUrl();
                // read viewModel.detail.status
                detailStatus = detailFromDetailComponent.getStatus();
                // read viewModel.detail.valueAmount
                detailValueAmount = detailFromDetailComponent.getValueAmount();
                // read viewModel.detail.validUntil
                detailValidUntil = detailFromDetailComponent.getValidUntil();
                // read viewModel.detail.hasDetailText
                detailIsChargeableDetailHasDetailText = detailFromDetailComponent.hasDetailText();
                // read viewModel.detail.fee
                detailFee = detailFromDetailComponent.getTitle();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (detailIsChargeableDetailHasDetailText) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read viewModel.detail.hasDetailText ? View.VISIBLE : View.GONE
            viewModelDetailHasDetailTextViewVISIBLEViewGONE = (detailIsChargeableDetailHasDetailText) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Only a full invalidate reaches this block, so the corner radius and the click listener
        // are applied once rather than on each view model change.
        if ((dirtyFlags & 0x4L) != 0) {
            AlphaBindings.setRadiusFraction(this.cardView, 0.03529412f);
            this.payButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Also runs on bit 0x4, so the first bind sets the button text even before any message
            // value exists.
            TextViewBindingAdapter.setText(this.payButton, branchMapperMessageLiveDataE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.contentLayout.setVisibility(viewModelDetailHasDetailTextViewVISIBLEViewGONE);
            ImageBindingAdapter.loadImage(this.logoImage, detailImageUrl);
            ExpirationDateViewKt.setExpirationDate(this.expirationDateView, detailValidUntil);
            ExpirationDateViewKt.setAvailable(this.expirationDateView, detailIsChargeable);
            // The amount goes to CurrencyFormatter along with a currency string resource and a
            // fallback string resource.
            TextViewBindingAdapter.setText(this.amountView, CurrencyFormatter.format(detailValueAmount, this.amountView.getResources().getString(R.string.charged_quo_value_detail_charged_currency), this.amountView.getResources().getString(R.string.charged_quo_value_detail_charged_value_default)));
            // The valid-from date is formatted with the date-format resource, and the date-default
            // resource is passed as the fallback.
            TextViewBindingAdapter.setText(this.labelView, DateExtKt.formatDateOrDefault(detailValidFrom, this.labelView.getResources().getString(R.string.charged_quo_value_detail_charged_date_format), this.labelView.getResources().getString(R.string.charged_quo_value_detail_charged_date_default)));
            // The status goes to ExpirationDateHelper.textOrDefault, with a common franchise
            // string resource passed as its default.
            TextViewBindingAdapter.setText(this.quoValueView, ExpirationDateHelper.textOrDefault(detailStatus, this.quoValueView.getResources().getString(R.string.charged_quo_value_detail_franchise_common)));
            // feeView receives the detail's title, as read above.
            TextViewBindingAdapter.setText(this.feeView, detailFee);
            TextViewBindingAdapter.setText(this.totalView, detailMaskedNumber);
            TextViewBindingAdapter.setText(this.statusView, detailDescriptionOrEmpty);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the field once. A click that arrives while no view model is set does nothing, and
        // sourceId is not checked because only the pay button uses this listener.
        ChargedQuoValueDetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.saveHomeImage();
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
