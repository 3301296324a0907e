/*
 * Binds a toolbar layout (a back ImageButton, a title TextView and the Toolbar) to three
 * variables: a Boolean for back-button visibility, a title string and a BackButtonHandler. Each
 * setter stores its value in the base-class field, sets one bit in dirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and writes only the
 * views whose inputs changed. A click on the back button is forwarded to the handler's
 * onBackClick, read at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListenerImpl;
import app.navigation.BackButtonHandler;

public class BackButtonBinding extends ToolbarBindingBase implements ClickListenerImpl.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }
    private final View.OnClickListener backClickListener;

    /**
     * Bits: 0x1 backVisible, 0x2 title, 0x4 viewModel, 0x8 full invalidation. The starting -1 is
     * replaced with 8 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public BackButtonBinding(DataBindingComponent component,
            View root) {
        // mapBindings walks the view tree into a 3-slot array, which the private constructor reads
        // as slot 0 toolbar, slot 1 back button and slot 2 title.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private BackButtonBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (ImageButton) bindings[1]
            , (TextView) bindings[2]
            , (Toolbar) bindings[0]
            );
        // Clears the tags on the mapped views, so binding data no longer rides on them once the
        // views are held in fields.
        this.backButton.setTag(null);
        this.titleView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Source id 1 comes back in onClick. With a single listener, onClick does not look at it.
        this.backClickListener = new ClickListenerImpl(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment of 8 is enough for a full pass, because every mask tested in
            // executeBindings (0x9, 0x8, 0xa) includes 0x8.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Known ids are 1, 12 and 15. Any other id returns false and changes nothing. A value of
        // the wrong type makes the cast throw ClassCastException.
        if (1 == variableId) {
            setBackVisible((java.lang.Boolean) variable);
        }
        else if (12 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setViewModel((BackButtonHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackVisible(java.lang.Boolean BackVisible) {
        this.backVisible = BackVisible;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1 first, then schedules executeBindings, where the 0x1
        // bit selects the visibility block.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(BackButtonHandler ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // No mask in executeBindings includes 0x4. The handler is read in onClick at click
            // time, so a new handler applies from the next click.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        BackButtonHandler viewModel = this.viewModel;

        // With no handler set, the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onBackClick();
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int backButtonAndroidVisibility = 0;
        boolean getBackVisibleGetValue = false;
        java.lang.Boolean backVisible = null;
        java.lang.String title = null;

        synchronized (this) {
            // The flags are copied and cleared together under the lock. A setter that runs during
            // the pass therefore sets bits for the next pass and loses none.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        backVisible = this.backVisible;
        title = this.title;
        if ((dirtyFlags & 0x9L) != 0) {

                // read backVisible == null ? false : backVisible
                getBackVisibleGetValue = ViewDataBinding.safeUnbox(backVisible);
            if((dirtyFlags & 0x9L) != 0) {
                if(getBackVisibleGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // For example, TRUE gives VISIBLE, while FALSE or null (safeUnbox turns null into
                // false) gives GONE, which also frees the button's space.
                backButtonAndroidVisibility = ((getBackVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The click listener is attached only on a full invalidation (0x8), since it never
            // changes.
            this.backButton.setOnClickListener(this.backClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.backButton.setVisibility(backButtonAndroidVisibility);
        }
        // 0xa: the title changed (0x2) or a full invalidation (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
