/*
 * Binds the delete-user screen: the check box and delete button forward clicks to the view model,
 * and the button's enabled state follows the view model's agreed-state LiveData. Changes arrive
 * through setViewModel or a LiveData change callback. Each one ORs a bit into dirtyFlags and
 * requests a rebind. executeBindings then snapshots and clears those bits under the lock and
 * updates only the views whose bits were set. Bit 0x1 means the LiveData changed, 0x2 a new view
 * model and 0x4 a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickListenerImpl;
import jp.calterio.android.quocardpay.presenter.menu.deleteuser.DeleteUserViewModel;

public class FragmentDeleteUserBindingImpl extends FragmentDeleteUserBinding implements ClickListenerImpl.ClickCallback {

	private static final IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds = null;

	// views
	private final LinearLayout rootLayout;
	/**
	 * Found through layout tags rather than an id map, so the button lands in slot 2 of the
	 * bindings array.
	 */
	private final Button button;
	// listeners
	private final View.OnClickListener mCallback2;
	/**
	 * Each ClickListenerImpl carries the number that onClick switches on: 1 for the check box and
	 * 2 for the delete button.
	 */
	private final View.OnClickListener mCallback1;

	/**
	 * Every bit stays set until the constructor's invalidateAll replaces the value with 0x4.
	 */
	private long dirtyFlags = -1;

	public FragmentDeleteUserBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private FragmentDeleteUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 is the count of observed local fields: the agreed-state LiveData registered at
		// slot 0.
		super(bindingComponent, root, 1
			, (CheckBox) bindings[1]
			);
		this.checkBox.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.button = (Button) bindings[2];
		this.button.setTag(null);
		setRootTag(root);
		// listeners
			this.mCallback2 = new ClickListenerImpl(this, 2);
			this.mCallback1 = new ClickListenerImpl(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x4L;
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

	// LiveData listeners

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field 0 is the LiveData registered in executeBindings; any other id is ignored and
		// reports no change.
		switch (localFieldId) {
		case 0 :
			return onChangeViewModelData((androidx.lifecycle.MutableLiveData) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData ViewModelData, int fieldId) {
		// Only field id 0, the LiveData value itself, marks bit 0x1; returning true lets the
		// library schedule a rebind.
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// 15 is the viewModel variable id; any other id returns false so the caller knows nothing
		// was set.
		if (15 == variableId) {
			setViewModel((DeleteUserViewModel) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	@Override
	public void setViewModel(DeleteUserViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(15);
		super.requestRebind();
	}

	// callback impls
	@Override
	public final void onClick(int id_, View view) {
		switch(id_) {
			case 1: {
				// checkBox
				DeleteUserViewModel viewModel = mViewModel;
				if (viewModel != null) {
					viewModel.onAgreeCheckedChanged(view);
				}
				break;
			}
			case 2: {
				// button
				DeleteUserViewModel viewModel = mViewModel;
				if (viewModel != null) {
					viewModel.onDeleteButtonClicked();
				}
				break;
			}
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		boolean buttonEnabled = false;
		DeleteUserViewModel viewModel = this.mViewModel;
		// 0x7 covers all three bits, so a new LiveData value, a new model or a full invalidation
		// each recompute the enabled state.
		long dirtyFlagsForStateFlow = dirtyFlags & 0x7L;

		if (dirtyFlagsForStateFlow != 0) {
			Boolean viewModelAgreedState = null;
			// read viewModel.getAgreedState()
			LiveData<Boolean> viewModelAgreedState1 = (viewModel != null) ? viewModel.getAgreedState() : null;
			// Re-registering slot 0 moves observation to the current model's LiveData, or drops it
			// when the model is null.
			updateLiveDataRegistration(0, viewModelAgreedState1);

			if (viewModelAgreedState1 != null) {
				viewModelAgreedState = viewModelAgreedState1.getValue();
			}
			// A null model, LiveData or value unboxes to false, so the button stays disabled until
			// the agreed state is true.
			buttonEnabled = ViewDataBinding.safeUnbox(viewModelAgreedState);
		}
		// Listeners are attached only on a full invalidation (0x4), first done by the constructor;
		// they read mViewModel at click time, so swapping the model needs no rewiring.
		if ((dirtyFlags & 0x4L) != 0) {
			this.checkBox.setOnClickListener(mCallback1);
			this.button.setOnClickListener(mCallback2);
		}
		if (dirtyFlagsForStateFlow != 0) {
			this.button.setEnabled(buttonEnabled);
		}
	}
}
