/*
 * Connects the update-app layout's button to an UpdateAppViewModel. The constructor creates one
 * click listener and then invalidates. The first bind, which has the full-refresh bit 0x2,
 * attaches that listener to the button. On a click, onClick reads the current view model and asks
 * it to trigger the update. setViewModel sets only bit 0x1, which attaches nothing again, but the
 * stored model is read at click time, so a later model still receives clicks.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListenerImpl;
import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.updateapp.UpdateAppViewModel;

public class UpdateAppFragmentBindingImpl extends UpdateAppFragmentBinding implements ClickListenerImpl.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * A single listener built around this binding with source id 1. It forwards button clicks to
     * onClick.
     */
    private final View.OnClickListener callback;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions take slots 2 and 3. The button sits at slot 1 and the
        // root at 0.
        sViewsWithIds.put(R.id.icon_image, 2);
        sViewsWithIds.put(R.id.textView, 3);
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
            // Bit 0x2 is the only bit executeBindings acts on.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // 15 is the view model variable id. Other ids return false.
        if (15 == variableId) {
            this.setViewModel((UpdateAppViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final UpdateAppViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        // Tells property listeners of this binding that variable 15 changed, then schedules the
        // rebind.
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        // The model is read at click time, and a click before any model is set does nothing.
        // sourceId is not checked because only one callback exists.
        final UpdateAppViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.triggerUpdate();
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0L;
        synchronized (this) {
            // Copies and clears the flags under the lock, so changes arriving during the bind set
            // fresh bits.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: after only setViewModel the flags are 0x1, and 0x1 & 0x2 is 0, so the listener
        // is not attached again.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.button.setOnClickListener(this.callback);
        }
    }

    public UpdateAppFragmentBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings fills four slots, from 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, UpdateAppFragmentBindingImpl.sIncludes, UpdateAppFragmentBindingImpl.sViewsWithIds));
    }

    private UpdateAppFragmentBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The button comes from slot 1, the icon from slot 2 and the text from slot 3.
        super(bindingComponent, root, 0, (ImageView)array[2], (Button)array[1], (TextView)array[3]);
        // Marks everything dirty until invalidateAll replaces it with bit 0x2.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.button.setTag((Object)null);
        this.setRootTag(root);
        // The listener is assigned before invalidateAll requests the first bind that attaches it.
        this.callback = new ClickListenerImpl(this, 1);
        this.invalidateAll();
    }
}
