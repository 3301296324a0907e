/*
 * Binds the payment screen to PaymentViewModel through two observed LiveData. The barcode's
 * OneTimeCode drives both the barcode image and the amount text, and a Boolean decides whether the
 * root layout is shown. Tapping the root layout calls the view model's barcode-tap handler. Change
 * sources set dirty bits (0x1 barcode data, 0x2 the Boolean, 0x4 a new view model, 0x8 a full
 * invalidation), and executeBindings recomputes and applies only the groups whose bits are
 * present.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListenerImpl;
import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.customview.BarcodeImageView;
import jp.calterio.android.quocardpay.presenter.payment.PaymentViewModel;
import app.model.OneTimeCode;
import app.belletix.ui.BarcodeViewKt;

public class FragmentPaymentBindingImpl extends FragmentPaymentBinding implements ClickListenerImpl.ClickCallback {

	private static final IncludedLayouts sIncludes = null;

	/**
	 * Views without binding expressions are located by id: the plain view goes to slot 3 and the
	 * image view to slot 4, while slots 0 to 2 come from layout tags.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.view, 3);
		sViewsWithIds.put(R.id.imageView5, 4);
	}

	// listeners
	private final View.OnClickListener mCallback;

	/**
	 * Every bit stays set until the constructor's invalidateAll leaves only 0x8.
	 */
	private long dirtyFlags = -1;

	public FragmentPaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private FragmentPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 2 observed local fields: slot 0 for the barcode LiveData and slot 1 for the visibility
		// LiveData.
		super(bindingComponent, root, 2
			, (BarcodeImageView) bindings[1]
			, (AppCompatTextView) bindings[2]
			, (ConstraintLayout) bindings[0]
			, (ImageView) bindings[4]
			, (View) bindings[3]
			);
		this.barcodeImage.setTag(null);
		this.amountText.setTag(null);
		this.rootLayout.setTag(null);
		setRootTag(root);
		// listeners
			this.mCallback = new ClickListenerImpl(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x8L;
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
		// These slot numbers match the updateLiveDataRegistration calls in executeBindings.
		switch (localFieldId) {
		case 0 :
			return onChangeViewModelData((androidx.lifecycle.MutableLiveData) object, fieldId);
		case 1 :
			return onChangeFlagData((androidx.lifecycle.LiveData) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData ViewModelData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeFlagData(androidx.lifecycle.LiveData FlagData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (15 == variableId) {
			setViewModel((PaymentViewModel) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	@Override
	public void setViewModel(PaymentViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(15);
		super.requestRebind();
	}

	// callback impls
	@Override
	public final void onClick(int id_, View view) {
		// With a single click callback, the id is not checked; a tap before any view model is set
		// does nothing.
		PaymentViewModel viewModel = mViewModel;
		if (viewModel != null) {
			viewModel.onBarcodeTapped();
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		PaymentViewModel viewModel = this.mViewModel;
		int rootLayoutVisibility = 0;
		Boolean viewModelIsVisible = null;
		OneTimeCode viewModelOneTimeCode = null;
		String viewModelOneTimeCodeCode;

		// 0xf is the union of all four change bits.
		if ((dirtyFlags & 0xfL) != 0) {
			// 0xd is 0x1|0x4|0x8, so barcode data, a new model or a full invalidation re-read the
			// barcode; a change of only the Boolean (0x2) skips it.
			if ((dirtyFlags & 0xdL) != 0) {
				// read viewModel.oneTimeCode
				LiveData<OneTimeCode> viewModelOneTimeCode1 = (viewModel != null) ? viewModel.getBarcode() : null;
				updateLiveDataRegistration(0, viewModelOneTimeCode1);

				if (viewModelOneTimeCode1 != null) {
					viewModelOneTimeCode = viewModelOneTimeCode1.getValue();
				}
				else {
					viewModelOneTimeCode = null;
				}
				// The amount text shows the code string of the same OneTimeCode the barcode is
				// drawn from, or null when there is no code.
				viewModelOneTimeCodeCode = (viewModelOneTimeCode != null) ? viewModelOneTimeCode.getCode() : null;
			}
			else {
				viewModelOneTimeCode = null;
				viewModelOneTimeCodeCode = null;
			}
			// 0xe is 0x2|0x4|0x8, so visibility is recomputed when its LiveData, the model or
			// everything changed, but not on a barcode-only update.
			long dirtyFlagsForVisible = dirtyFlags & 0xeL;
			if (dirtyFlagsForVisible != 0) {
				LiveData<Boolean> viewModelIsVisible1 = (viewModel != null) ? viewModel.getEnlargedBarcode() : null;
				updateLiveDataRegistration(1, viewModelIsVisible1);
				// viewModelIsVisible is still null at this point, so a missing LiveData or a null
				// value unboxes to false and hides the layout.
				boolean isVisible = ViewDataBinding.safeUnbox(viewModelIsVisible1 != null ? viewModelIsVisible1.getValue() : viewModelIsVisible);
				if (dirtyFlagsForVisible != 0) {
					if (isVisible) {
						dirtyFlags |= 0x20L;
					}
					else {
						dirtyFlags |= 0x10L;
					}
				}
				// Visibility stays 0 (View.VISIBLE) when the flag is true; false gives GONE, so
				// the hidden layout takes no space.
				if (!isVisible) {
					rootLayoutVisibility = View.GONE;
				}
			}
		}
		else {
			viewModelOneTimeCodeCode = null;
		}
		// Example: a barcode-only change (0x1) updates the image and text here, but leaves
		// visibility alone because 0x1 & 0xe is 0.
		if ((dirtyFlags & 0xdL) != 0) {
			BarcodeViewKt.setBarcode(this.barcodeImage, viewModelOneTimeCode);
			TextViewBindingAdapter.setText(this.amountText, viewModelOneTimeCodeCode);
		}
		// The click listener is attached only on a full invalidation, which the constructor
		// performs once.
		if ((dirtyFlags & 0x8L) != 0) {
			this.rootLayout.setOnClickListener(mCallback);
		}
		if ((dirtyFlags & 0xeL) != 0) {
			this.rootLayout.setVisibility(rootLayoutVisibility);
		}
	}
}
