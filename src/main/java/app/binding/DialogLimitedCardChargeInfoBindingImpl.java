/*
 * Implements the limited-card charge info binding for a layout with no bound expressions. The
 * constructor maps the layout's views into a four-slot array using viewsWithIds, hands slots 1 to
 * 3 to the base class, then marks the binding dirty. executeBindings only clears that flag, so
 * hasPendingBindings turns false after the first binding pass without any view being touched.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.calterio.android.quocardpay.R;

public class DialogLimitedCardChargeInfoBindingImpl extends DialogLimitedCardChargeInfoBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root layout.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        viewsWithIds.put(R.id.description, 1);
        viewsWithIds.put(R.id.orderOfWithdrawButton, 2);
        viewsWithIds.put(R.id.buttonClose, 3);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public DialogLimitedCardChargeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(
            bindingComponent, view,
            mapBindings(
                bindingComponent, view, 4,
                includedLayouts, viewsWithIds
            )
        );
    }

    private DialogLimitedCardChargeInfoBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // A local field count of 0 means no LiveData or observable field is registered. The views
        // are passed in the base constructor's order, not slot order; for example, the close
        // button comes from slot 3.
        super(
            bindingComponent, root, 0,
            (android.widget.Button) bindings[3],
            (android.widget.TextView) bindings[1],
            (com.google.android.material.button.MaterialButton) bindings[2]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag was needed only by mapBindings to find the views; it is cleared once
        // mapping is done.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and reports it as set, though nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            // 0x1 is the only dirty bit. It replaces the -1 start value from the field
            // initializer, so hasPendingBindings stays true until executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        return false;
    }

}
