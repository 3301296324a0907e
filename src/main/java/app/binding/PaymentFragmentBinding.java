/*
 * Binds the payment screen to a PaymentViewModel. Four LiveData values from the model (state,
 * barcode, remaining-time text and error) drive the title, the barcode and QR images, the code
 * text, the date text and its colour, and the visibility of three Groups. Three click listeners
 * forward to the model. Setting the model, or any observed LiveData changing, sets bits in
 * dirtyFlags. executeBindings copies and clears them, re-reads only the affected LiveData,
 * re-registers observers and writes only the matching views. An included barcode layout has its
 * own binding, which receives the same model, lifecycle owner and invalidation and is executed at
 * the end of each pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListenerImpl;
import app.model.OneTimeCode;
import app.notify.ResultState;
import app.belletix.ui.BarcodeViewKt;
import app.belletix.ui.QRCodeViewKt;
import app.ui.AnswerUtils;
import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.payment.PaymentViewModel;

public class PaymentFragmentBinding extends PaymentLayoutBinding implements ClickListenerImpl.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Sized for the 20 binding slots. The layout included under the root (index 0) is stored
        // in slot 11 as its own binding.
        INCLUDES = new ViewDataBinding.IncludedLayouts(20);
        INCLUDES.setIncludes(0, new String[] {"vertical_payment_barcode"}, new int[] {11}, new int[] {R.layout.vertical_payment_barcode});
        // Views that have ids but no expressions get slots 12 to 19, so the base constructor can
        // receive them as typed fields.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.constraintLayout, 12);
        VIEWS_WITH_IDS.put(R.id.logo, 13);
        VIEWS_WITH_IDS.put(R.id.barcodeArea, 14);
        VIEWS_WITH_IDS.put(R.id.information, 15);
        VIEWS_WITH_IDS.put(R.id.remainedTimePrefix, 16);
        VIEWS_WITH_IDS.put(R.id.textView14, 17);
        VIEWS_WITH_IDS.put(R.id.textView12, 18);
        VIEWS_WITH_IDS.put(R.id.progress, 19);
    }
    private final View.OnClickListener refreshClickListener;
    private final View.OnClickListener detailClickListener;
    private final View.OnClickListener helpClickListener;
    /**
     * Slot 0, the layout root, is held here only so its tag can be cleared.
     */
    private final ConstraintLayout rootLayout5;
    // included vertical_payment_barcode layout
    private final FragmentPaymentBinding barcodeBinding;
    /**
     * Bits: 0x1 state LiveData, 0x2 barcode LiveData, 0x4 remaining-time LiveData, 0x8 error
     * LiveData, 0x10 model, 0x20 full invalidation. Higher bits are set only on the local copy
     * during executeBindings.
     */
    private long dirtyFlags = -1L;

    public PaymentFragmentBinding(DataBindingComponent component,
            View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 20, INCLUDES, VIEWS_WITH_IDS));
    }

    private PaymentFragmentBinding(DataBindingComponent component, View root, Object[] bindings) {
        // A local field count of 4 matches the four LiveData registrations, ids 0 to 3, made in
        // executeBindings.
        super(component, root, 4
            , (android.widget.LinearLayout) bindings[14]
            , (jp.calterio.android.quocardpay.presenter.customview.BarcodeImageView) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ProgressBar) bindings[19]
            , (jp.calterio.android.quocardpay.presenter.customview.QRCodeImageView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.barcodeImage.setTag(null);
        this.closeButton.setTag(null);
        this.titleText.setTag(null);
        this.primaryGroup.setTag(null);
        this.secondaryGroup.setTag(null);
        this.tertiaryGroup.setTag(null);
        this.rootLayout5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout5.setTag(null);
        this.barcodeBinding = (FragmentPaymentBinding) bindings[11];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.barcodeBinding);
        this.qrCodeImage.setTag(null);
        this.actionButton.setTag(null);
        this.dateText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Source ids pick the case in onClick: 1 calls onCloseClick, 2 calls onBarcodeClick and 3
        // calls onActionClick.
        this.refreshClickListener = new ClickListenerImpl(this, 1);
        this.detailClickListener = new ClickListenerImpl(this, 2);
        this.helpClickListener = new ClickListenerImpl(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 (0x20) is part of each mask 0x31, 0x32, 0x34, 0x38, 0x39, 0x30 and 0x20, so the
            // next pass rewrites every view.
            dirtyFlags = 32L;
        }
        // The included binding is invalidated as well, so its views are rewritten too.
        barcodeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work that is pending only in the included binding still counts as pending here.
        if (barcodeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        this.barcodeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 15 is accepted. Any other id returns false.
        if (15 == variableId) {
            setModel((jp.calterio.android.quocardpay.presenter.payment.PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(jp.calterio.android.quocardpay.presenter.payment.PaymentViewModel Model) {
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration: 0 state, 1 barcode, 2
        // remaining-time text, 3 error.
        switch (localFieldId) {
            case 0 :
                return onStatusChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onTimerChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onAmountChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onCodeChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onStatusChanged(androidx.lifecycle.MutableLiveData Model, int fieldId) {
        // fieldId 0 stands for a change of the whole observed value. Other ids are reported as not
        // handled.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTimerChanged(androidx.lifecycle.MutableLiveData Model, int fieldId) {
        // Local field 1 is the barcode LiveData, so 0x2 makes the next pass re-read the code.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onAmountChanged(androidx.lifecycle.MutableLiveData Model, int fieldId) {
        // Local field 2 is the remaining-time LiveData, and 0x4 selects the date-text block.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCodeChanged(androidx.lifecycle.MutableLiveData Model, int fieldId) {
        // Local field 3 is the error LiveData, and 0x8 selects the colour and visibility blocks.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Every case reads the current model and drops the click if it is null.
        switch(sourceId) {
            case 1: {
                jp.calterio.android.quocardpay.presenter.payment.PaymentViewModel model = this.model;
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onCloseClick();
                }
                break;
            }
            case 2: {
                jp.calterio.android.quocardpay.presenter.payment.PaymentViewModel model = this.model;
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onBarcodeClick();
                }
                break;
            }
            case 3: {
                jp.calterio.android.quocardpay.presenter.payment.PaymentViewModel model = this.model;
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onActionClick();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String codeModelCodeGetCode = null;
        java.lang.String dateModelValue = null;
        java.lang.String statusModelGetValueTitleTextAndroidStringPaymentLoading = null;
        OneTimeCode codeModelCode = null;
        int primaryGroupVisibility = 0;
        androidx.lifecycle.MutableLiveData statusModel = null;
        boolean isInProgress = false;
        boolean isAlert = false;
        int dateTextColor = 0;
        int tertiaryGroupInProgressVisibility = 0;
        LiveData codeModel = null;
        PaymentViewModel model = this.model;
        LiveData dateModel = null;
        LiveData alertModel = null;
        int secondaryGroupVisibility = 0;
        ResultState statusModelGetValue = null;
        java.lang.Boolean alertModelValue = null;
        int tertiaryGroupVisibility = 0;

        // 0x3f covers all six input bits, so this block runs whenever any source changed.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                    // read model.status
                    statusModel = ((model != null) ? model.getState() : null);
                    // Re-registering on every pass moves observation to the new LiveData when the
                    // model is replaced, and a null value drops the old observer.
                    updateLiveDataRegistration(0, statusModel);

                    if (statusModel != null) {
                        // read model.status.getValue()
                        statusModelGetValue = (ResultState) statusModel.getValue();
                    }

                    // The title comes from getTitleOrDefault, with the payment_loading string as
                    // the default argument, including when no state value exists.
                    statusModelGetValueTitleTextAndroidStringPaymentLoading = AnswerUtils.getTitleOrDefault(statusModelGetValue, this.titleText.getResources().getString(R.string.payment_loading))
                    ;
                    isInProgress = AnswerUtils.isInProgress(statusModelGetValue);
                if((dirtyFlags & 0x31L) != 0) {
                    if(isInProgress) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x2000L) != 0) {
                    if(isInProgress) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // An in-progress state shows the secondary group, and any other state gives
                    // GONE.
                    secondaryGroupVisibility = ((isInProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read model.code
                    codeModel = ((model != null) ? model.getBarcode() : null);
                    // Registration 1 is the barcode LiveData, so a new barcode value triggers
                    // onTimerChanged, which sets 0x2.
                    updateLiveDataRegistration(1, codeModel);

                    if (codeModel != null) {
                        // read model.code.getValue()
                        codeModelCode = (OneTimeCode) codeModel.getValue();
                    }

                    // read model.code.getValue() != null ? model.code.getValue().getCode() : null
                    codeModelCodeGetCode = ((codeModelCode != null) ? (codeModelCode.getCode()) : (null));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read model.dateText
                    dateModel = ((model != null) ? model.getRemainingTimeText() : null);
                    updateLiveDataRegistration(2, dateModel);

                    if (dateModel != null) {
                        dateModelValue = (String) dateModel.getValue();
                    }
            }
            if ((dirtyFlags & 0x39L) != 0) {
                    // read model.alert
                    alertModel = ((model != null) ? model.getError() : null);
                    updateLiveDataRegistration(3, alertModel);
                    // A null error LiveData or a null value counts as no error.
                    isAlert = ViewDataBinding.safeUnbox((alertModel != null) ? ((java.lang.Boolean) alertModel.getValue()) : alertModelValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(isAlert) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x39L) != 0) {
                    if(isAlert) {
                            // 0x2000 records that an error is present, which enables the block
                            // below that re-reads the state for the tertiary group.
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    boolean notAlert = !isAlert;
                    // An error gives the alart colour, and no error gives gray272829.
                    dateTextColor = ((isAlert) ? (ViewDataBinding.getColorFromResource(this.dateText, R.color.alart)) : (ViewDataBinding.getColorFromResource(this.dateText, R.color.gray272829)));
                    if((dirtyFlags & 0x38L) != 0) {
                        if(notAlert) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    // The primary group is shown only while there is no error.
                    primaryGroupVisibility = ((notAlert) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // Runs only when an error is present. It reads the model's state LiveData again, falling
        // back to the earlier values if the model is null.
        if ((dirtyFlags & 0x2000L) != 0) {

                // read model.status again for the alert case
                LiveData statusModel1 = ((model != null) ? model.getState() : statusModel);
                updateLiveDataRegistration(0, statusModel1);
                boolean statusInProgress = AnswerUtils.isInProgress((statusModel1 != null) ? ((ResultState) statusModel1.getValue()) : statusModelGetValue);
                if((dirtyFlags & 0x31L) != 0) {
                    if(statusInProgress) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x2000L) != 0) {
                    if(statusInProgress) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // In progress gives GONE, and any other state gives VISIBLE.
                tertiaryGroupInProgressVisibility = ((statusInProgress) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x39L) != 0) {

                // The tertiary group shows only with an error and no progress. For example, error
                // true with not in progress gives VISIBLE, while error false always gives GONE.
                tertiaryGroupVisibility = ((isAlert) ? (tertiaryGroupInProgressVisibility) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full invalidation (0x20), since they never change.
            this.barcodeImage.setOnClickListener(this.detailClickListener);
            this.closeButton.setOnClickListener(this.refreshClickListener);
            this.actionButton.setOnClickListener(this.helpClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Both images render from the same OneTimeCode, and the footer shows its code string.
            BarcodeViewKt.setBarcode(this.barcodeImage, codeModelCode);
            QRCodeViewKt.setQrCode(this.qrCodeImage, codeModelCode);
            TextViewBindingAdapter.setText(this.footerText, codeModelCodeGetCode);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, statusModelGetValueTitleTextAndroidStringPaymentLoading);
            this.secondaryGroup.setVisibility(secondaryGroupVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.primaryGroup.setVisibility(primaryGroupVisibility);
            this.dateText.setTextColor(dateTextColor);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            this.tertiaryGroup.setVisibility(tertiaryGroupVisibility);
        }
        // 0x30: the model changed or a full invalidation. The included binding receives the same
        // model.
        if ((dirtyFlags & 0x30L) != 0) {

                // read model
                this.barcodeBinding.setViewModel(model);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, dateModelValue);
        }
        // Runs the included binding's pending work in the same pass, after it has been given the
        // model.
        ViewDataBinding.executeBindingsOn(this.barcodeBinding);
    }
}
