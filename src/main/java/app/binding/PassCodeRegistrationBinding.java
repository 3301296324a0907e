/*
 * Two-way binds an OtpView to the String held in the view model's result LiveData. executeBindings
 * writes the LiveData value into the view, and an InverseBindingListener installed as the view's
 * text watcher writes typed text back. One observed slot, local id 0, and three dirty bits drive
 * it: 0x1 for a LiveData change, 0x2 for a new view model, and 0x4 for a full invalidation that
 * also installs the watcher.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mukesh.OtpView;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.passcode.registration.PassCodeRegistrationViewModel;

public class PassCodeRegistrationBinding extends FragmentPassCodeRegistrationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the description text is mapped by id, to slot 2. Slots 0 and 1 are the root scroll
        // view and the OtpView.
        sViewsWithIds.put(R.id.text_pass_code_description, 2);
    }
    // views
    private final ScrollView rootScrollView;
    // Writes the entered pass code back into the view model
    private InverseBindingListener passCodeTextWatcher = new InverseBindingListener() {
        // Reads the current text on each change. With no view model or no result LiveData, nothing
        // is written back.
        @Override
        public void onChange() {
            String otpViewGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(PassCodeRegistrationBinding.this.otpView);
            PassCodeRegistrationViewModel viewModel = PassCodeRegistrationBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData viewModelResult = viewModel.getResultLiveData();
                if (viewModelResult != null) {
                    // setValue fires this binding's own observer on slot 0, so a rebind follows
                    // that sets the same text. TextViewBindingAdapter.setText skips equal text, so
                    // the round trip does not loop.
                    viewModelResult.setValue(otpViewGetValue);
                }
            }
        }
    };
    private long mDirtyFlags = -1L;

    public PassCodeRegistrationBinding(DataBindingComponent bindingComponent,
                                       View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PassCodeRegistrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observed slot: the result LiveData at local id 0.
        super(bindingComponent, root, 1
            , (OtpView) bindings[1]
            , (TextView) bindings[2]
            );
        this.otpView.setTag(null);
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setViewModel((PassCodeRegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PassCodeRegistrationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model, which makes executeBindings() observe that view model's result
            // LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 exists; whatever its handler is called, it carries the result LiveData
        // registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassCode((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPassCode(MutableLiveData ViewModelPassCode, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Other field ids return false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPassCodeGetValue = null;
        LiveData ViewModelPassCode = null;
        PassCodeRegistrationViewModel ViewModel = viewModel;

        // Any of the three bits re-fetches and re-registers the LiveData, so a replaced view model
        // moves observation to its own result LiveData.
        if ((dirtyFlags & 0x7L) != 0) {
            if (ViewModel != null) {
                ViewModelPassCode = ViewModel.getResultLiveData();
            }
            updateLiveDataRegistration(0, ViewModelPassCode);

            if (ViewModelPassCode != null) {
                viewModelPassCodeGetValue = (String) ViewModelPassCode.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpView, viewModelPassCodeGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Installed only on a full invalidation, because the listener object is fixed and
            // reads viewModel whenever the text changes. The three nulls leave the before-, on-
            // and after-change hooks unset.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpView, null, null, null, this.passCodeTextWatcher);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 0x4, which falls in both masks of executeBindings, so the
            // next pass both sets the text and attaches the watcher.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
