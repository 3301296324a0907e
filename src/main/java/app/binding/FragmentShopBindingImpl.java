/*
 * Binds the shop screen's loading text, progress bar and web view to ShopViewModel's state
 * LiveData. On each rebind, AnswerUtils helpers turn the current ResultState into a message and
 * two flags, and a Success check decides the web view. Each view is then set VISIBLE or INVISIBLE,
 * so hidden views keep their space. Dirty bits 0x1 (state value changed), 0x2 (new view model) and
 * 0x4 (full invalidation) all lead to the same full recompute.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.AnswerUtils;
import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.main.shop.ShopViewModel;
import app.notify.ResultState;

public class FragmentShopBindingImpl extends FragmentShopBinding  {

	private static final IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds = null;

	// views
	private final ConstraintLayout rootLayout;

	/**
	 * Every bit stays set until the constructor's invalidateAll leaves only 0x4.
	 */
	private long dirtyFlags = -1;

	public FragmentShopBindingImpl(DataBindingComponent bindingComponent, View root) {
		// 4 slots: the root layout, web view, loading text and progress bar, all found by layout
		// tags since no id map is given.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private FragmentShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 1 observed local field: the state LiveData at slot 0.
		super(bindingComponent, root, 1
			, (TextView) bindings[2]
			, (ProgressBar) bindings[3]
			, (WebView) bindings[1]
			);
		this.loadingText.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.progressBar.setTag(null);
		this.webView.setTag(null);
		setRootTag(root);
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
		switch (localFieldId) {
		case 0 :
			// Slot 0 is the state LiveData registered in executeBindings; other slots report no
			// change.
			return onChangeViewModelData((androidx.lifecycle.MutableLiveData) object, fieldId);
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

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// 15 is the viewModel variable id; other ids are rejected with false.
		if (15 == variableId) {
			setViewModel((ShopViewModel) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	@Override
	public void setViewModel(ShopViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(15);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String loadingTextJavaLangStringViewModelState = null;
		ShopViewModel viewModel = this.viewModel;
		ResultState viewModelStateValue = null;
		LiveData<ResultState> viewModelState = null;
		boolean isTextVisibleViewModelState = false;
		boolean isProgressVisibleViewModelState = false;
		boolean stateSuccess = false;
		int loadingTextVisibility = 0;
		int progressBarVisibility = 0;
		int webViewVisibility = 0;
		// 0x7 is the union of the three change bits, so any change recomputes and reapplies every
		// view.
		long dirtyFlagsForState = dirtyFlags & 0x7L;

		if (dirtyFlagsForState != 0) {
			// read viewModel.state
			viewModelState = (viewModel != null) ? viewModel.getState() : null;
			// Re-registering slot 0 moves observation to the new model's state LiveData, or stops
			// it when the model is null.
			updateLiveDataRegistration(0, viewModelState);

			if (viewModelState != null) {
				// read viewModel.state.value
				viewModelStateValue = viewModelState.getValue();
			}

			// AnswerUtils chooses the text from the state and three defaults read from resources
			// or given inline: shop_loading, an empty string and shop_error.
			loadingTextJavaLangStringViewModelState = AnswerUtils.stateMessageOrDefaults(viewModelStateValue, loadingText.getResources().getString(R.string.shop_loading), "", loadingText.getResources().getString(R.string.shop_error));
			isTextVisibleViewModelState = AnswerUtils.isDisplayable(viewModelStateValue);
			// instanceof is false for null, so a missing state hides the web view.
			stateSuccess = viewModelStateValue instanceof ResultState.Success;
			isProgressVisibleViewModelState = AnswerUtils.isLoading(viewModelStateValue);
			if (dirtyFlagsForState != 0) {
				if(isTextVisibleViewModelState) {
					dirtyFlags |= 0x100L;
				}
				else {
					dirtyFlags |= 0x80L;
				}
			}
			if ((dirtyFlags & 0x7L) != 0) {
				if(stateSuccess) {
					dirtyFlags |= 0x10L;
				}
				else {
					dirtyFlags |= 0x8L;
				}
			}
			if ((dirtyFlags & 0x7L) != 0) {
				if(isProgressVisibleViewModelState) {
					dirtyFlags |= 0x40L;
				}
				else {
					dirtyFlags |= 0x20L;
				}
			}
			// INVISIBLE rather than GONE keeps each view's space in the layout while it is hidden.
			loadingTextVisibility = isTextVisibleViewModelState ? View.VISIBLE : View.INVISIBLE;
			webViewVisibility = stateSuccess ? View.VISIBLE : View.INVISIBLE;
			progressBarVisibility = isProgressVisibleViewModelState ? View.VISIBLE : View.INVISIBLE;
		}
		// The text and all three visibilities are applied together whenever any change bit was
		// set.
		if ((dirtyFlags & 0x7L) != 0) {
			TextViewBindingAdapter.setText(this.loadingText, loadingTextJavaLangStringViewModelState);
			this.loadingText.setVisibility(loadingTextVisibility);
			this.progressBar.setVisibility(progressBarVisibility);
			this.webView.setVisibility(webViewVisibility);
		}
	}
}
