/*
 * Two-way binds the pass code input to the view model's pass code LiveData. executeBindings
 * registers that LiveData in observer slot 0 and writes its value into the OtpView. On the first
 * bind, and after any invalidateAll, it also installs a text watcher whose listener writes typed
 * text back into the same LiveData. A LiveData change then comes back through onFieldChange, sets
 * bit 0x1 and triggers another pass, keeping model and view in step both ways. Dirty bits are read
 * and written only under this instance's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.mukesh.OtpView;

import jp.calterio.android.quocardpay.presenter.passcode.confirm.PassCodeConfirmViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PassCodeBindingImpl extends PassCodeConfirmBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The description text is found by id and stored at slot 2.
        sViewsWithIds.put(jp.calterio.android.quocardpay.R.id.text_pass_code_description, 2);
    }
    /**
     * The root ScrollView comes from slot 0 and is held here because the superclass constructor
     * does not take it.
     */
    private final ScrollView scrollView;
    // writes the text typed into the pass code input back to the view model
    private InverseBindingListener mPassCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the OtpView's current text as a String.
            String passCode = TextViewBindingAdapter.getTextString(PassCodeBindingImpl.this.passCodeInput);
            PassCodeConfirmViewModel viewModel = PassCodeBindingImpl.this.viewModel;
            // With no view model, or a model without a pass code LiveData, the typed text is
            // dropped.
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData passCodeLiveData = viewModel.getPassCodeLiveData();
                if (passCodeLiveData != null) {
                    // setValue notifies the slot 0 observer, which sets bit 0x1 so the next pass
                    // re-reads the value.
                    passCodeLiveData.setValue(passCode);
                }
            }
        }
    };

    public PassCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the scroll view, 1 the OtpView and 2 the description.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PassCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, for the pass code LiveData.
        super(bindingComponent, root, 1
            , (OtpView) bindings[1]
            , (TextView) bindings[2]
            );
        this.passCodeInput.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that installs the text watcher. The watcher is therefore set
                // on the first bind and after each invalidateAll, but not when the model changes.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 15 is accepted; any other id returns false.
        if (15 == variableId) {
            setViewModel((PassCodeConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PassCodeConfirmViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // On the next pass, a new model causes its LiveData to be read again and registered in
            // slot 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected  boolean onFieldChange(
        int localFieldId, Object object, int fieldId        ) {
        // Slot 0 is the pass code LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangePassCode((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangePassCode(androidx.lifecycle.MutableLiveData PassCode, int fieldId) {
        // Only field id 0 is handled; any other id returns false and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so bits set during the pass
            // trigger another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData PassCode = null;
        String passCode = null;
        PassCodeConfirmViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.passCode
                            PassCode = viewModel.getPassCodeLiveData();
                        }
                    // Registration runs even when PassCode is null. This replaces or drops the
                    // earlier observer, so the previous model's LiveData no longer triggers
                    // passes.
                    updateLiveDataRegistration(0, PassCode);




                        if (PassCode != null) {
                            // read viewModel.passCode.getValue()
                            passCode = (String) PassCode.getValue();
                        }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text adapter skips the write when the text is unchanged, so the round trip
            // through the watcher does not repeat.
            TextViewBindingAdapter.setText(this.passCodeInput, passCode);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The before, on and after callbacks are null, so only the inverse listener is
            // attached.
            TextViewBindingAdapter.setTextWatcher(this.passCodeInput, null, null, null, mPassCodeListener);
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x4 before the first
     * pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.passCode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
