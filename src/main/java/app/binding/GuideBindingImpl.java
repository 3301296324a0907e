/*
 * Implements the first-charge guide dialog binding for a layout with no bound expressions. The
 * constructor maps an image, a caution text, a shop button and a second button into a five-slot
 * array through viewsWithIds and passes them to DialogFirstChargeGuideBinding. invalidateAll then
 * marks the binding dirty, and executeBindings only clears that flag, so binding never updates a
 * view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.calterio.android.quocardpay.R;

public class GuideBindingImpl extends DialogFirstChargeGuideBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Assigns slots 1 to 4 by view id; slot 0 holds the root layout.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        viewsWithIds.put(R.id.appCompatImageView, 1);
        viewsWithIds.put(R.id.firstGuideCaution, 2);
        viewsWithIds.put(R.id.button_shop, 3);
        viewsWithIds.put(R.id.button, 4);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public GuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(
            bindingComponent, view,
            mapBindings(
                bindingComponent, view, 5,
                includedLayouts, viewsWithIds
            )
        );
    }

    private GuideBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The base constructor takes the views as image from slot 1, button from slot 4, shop
        // button from slot 3 and caution text from slot 2, so the casts follow that order rather
        // than slot order.
        super(
            bindingComponent, root, 0,
            (androidx.appcompat.widget.AppCompatImageView) bindings[1],
            (com.google.android.material.button.MaterialButton) bindings[4],
            (android.widget.Button) bindings[3],
            (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it to locate the views.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set; nothing is stored.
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
            // The single dirty bit; hasPendingBindings stays true until the first executeBindings.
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
