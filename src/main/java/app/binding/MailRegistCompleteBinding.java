/*
 * Binds the registration-complete layout to a CreateUserViewModel, which is used only to handle
 * taps on submitButton. The click listener is attached once on the first bind, and each tap calls
 * model.onSubmitClicked() through onClick. The model is read at tap time, so a later setModel
 * takes effect without a rebind. setModel marks a dirty bit and requests a rebind, but no view
 * depends on that bit.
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
import jp.calterio.android.quocardpay.presenter.createuser.CreateUserViewModel;

public class MailRegistCompleteBinding extends CreateUserLayoutBinding implements ClickListenerImpl.ClickCallback {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Slots 2 to 4 hold the untagged images and text; they must match the casts in the private
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    /**
     * A single ClickListenerImpl with source id 1; onClick ignores the id, so any tap it reports
     * submits.
     */
    private final View.OnClickListener clickListener;

    private long dirtyFlags = -1L;

    public MailRegistCompleteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 15 is the model; any other id returns false.
        if (15 == variableId) {
            setModel((CreateUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(CreateUserViewModel model) {
        this.model = model;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so a new model triggers a pass that
            // changes no view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x2 is set only by invalidateAll, which the constructor calls, so the listener is set
        // once.
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        CreateUserViewModel model = this.model;
        // A tap before a model is set does nothing.
        if (model != null) {
            model.onSubmitClicked();
        }
    }

    private MailRegistCompleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass: the logo from slot 3, the complete image from
        // slot 2, the button from slot 1 and the message from slot 4.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[2], (Button) bindings[1], (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        clickListener = new ClickListenerImpl(this, 1);
        invalidateAll();
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewMailRegistComp, 2);
        sViewsWithIds.put(R.id.imageView3, 3);
        sViewsWithIds.put(R.id.textView7, 4);
    }
}
