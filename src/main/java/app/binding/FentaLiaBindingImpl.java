/*
 * Binds a scroll view whose content layout shows the view model's statusText and calls refresh2 on
 * the view model when clicked. The statusText LiveData is registered in local slot 0, so each new
 * value reaches onFieldChange, sets bit 0x1 and triggers executeBindings, which rereads the value
 * and sets the text. The click listener is attached only on passes that carry the invalidate bit
 * 0x4 and reads mViewModel at click time, so replacing the view model needs no new listener.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FentaLiaBindingImpl extends FentaLiaBinding implements callback.ClickListenerImpl.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FentaLiaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: scrollView at 0, contentLayout at 1, messageView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FentaLiaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the statusText LiveData observed in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ScrollView) bindings[0]
            );
        this.messageView.setTag(null);
        this.contentLayout.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new callback.ClickListenerImpl(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 15, the view model, is accepted; other ids return false.
        if (15 == variableId) {
            setViewModel((jp.calterio.android.quocardpay.presenter.menu.fentalia.FentaLiaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.calterio.android.quocardpay.presenter.menu.fentalia.FentaLiaViewModel ViewModel) {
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
                // Slot 0 is the statusText LiveData, so its change notices are routed here.
                return onChangeViewModel((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(androidx.lifecycle.MutableLiveData ViewModelStatusText, int fieldId) {
        // Only fieldId 0 marks statusText dirty with 0x1; any other id returns false.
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
        java.lang.String viewModelStatusTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStatusText = null;
        jp.calterio.android.quocardpay.presenter.menu.fentalia.FentaLiaViewModel viewModel = mViewModel;



        // 0x7 covers statusText, viewModel and invalidate; after setViewModel the flags are 0x2,
        // so the LiveData is fetched again from the new view model.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.statusText
                    viewModelStatusText = viewModel.getStatusText();
                }
                // Re-registers slot 0 on every pass, moving the observer to the current LiveData,
                // or to null when there is no view model.
                updateLiveDataRegistration(0, viewModelStatusText);


                // With no view model or LiveData the text is set to null.
                if (viewModelStatusText != null) {
                    // read viewModel.statusText.getValue()
                    viewModelStatusTextGetValue = viewModelStatusText.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, viewModelStatusTextGetValue);
        }
        // Only invalidate passes, the constructor's first one and later invalidateAll calls,
        // attach mCallback3, the listener built with this as its callback and source id 1.
        if ((dirtyFlags & 0x4L) != 0) {

            this.contentLayout.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        jp.calterio.android.quocardpay.presenter.menu.fentalia.FentaLiaViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // A null view model makes the click do nothing; sourceId and the clicked view are not
        // used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.refresh2();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.statusText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
