/*
 * Wires the entry-campaign result dialog's views without binding any data. The layout declares no
 * variables and observes nothing, so a rebind only clears the dirty state. The constructor maps
 * the root plus four id-bearing views into an array and passes the four child views to the parent.
 * It then tags the root and schedules a first rebind through invalidateAll.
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

import jp.calterio.android.quocardpay.R;

public class DialogEntryCampaignResultBindingImpl extends DialogEntryCampaignResultBinding  {

	private static final IncludedLayouts sIncludes = null;

	/**
	 * Maps each view id to its slot in the array filled by mapBindings; slot 0 is the root, so
	 * child indices start at 1.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.title, 1);
		sViewsWithIds.put(jp.calterio.android.quocardpay.R.id.description, 2);
		sViewsWithIds.put(jp.calterio.android.quocardpay.R.id.image_entry_result, 3);
		sViewsWithIds.put(jp.calterio.android.quocardpay.R.id.button_ok, 4);
	}

	// views
	private final ConstraintLayout rootLayout;

	/**
	 * Starts at -1 (every bit set), so the binding reports pending work until invalidateAll
	 * narrows it to bit 0x1.
	 */
	private long dirtyFlags = -1;

	public DialogEntryCampaignResultBindingImpl(DataBindingComponent bindingComponent, View root) {
		// 5 is the array size: the root plus the four id-mapped views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private DialogEntryCampaignResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (Button) bindings[4]
			, (TextView) bindings[2]
			, (ImageView) bindings[3]
			, (TextView) bindings[1]
			);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * Returns true for every id without storing anything, since this layout has no variables to
	 * hold.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
			return variableSet;
	}

	/**
	 * Only clears the dirty flags, after which hasPendingBindings returns false until the next
	 * invalidateAll.
	 */
	@Override
	protected void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
	}
}
