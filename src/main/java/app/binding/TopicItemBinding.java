/*
 * Binds one topic row: a Topic supplies the publish date, title and read state, shown in two text
 * views whose typeface depends on that read state. setViewModel stores the Topic, marks bit 0x1
 * and requests a rebind; invalidateAll marks 0x2. executeBindings snapshots and clears the bits,
 * formats the date with a resource pattern, and applies text and typeface to both views. Nothing
 * is observed, so a change inside a Topic appears only after setViewModel or invalidateAll is
 * called again.
 */
package app.binding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Date;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.calterio.android.quocardpay.R;
import app.model.Topic;
import app.util.DateExtKt;

public class TopicItemBinding extends TopicListItemBinding  {

	private static final IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds = null;

	/**
	 * Every bit stays set until the constructor's invalidateAll leaves only 0x2.
	 */
	private long dirtyFlags = -1;

	public TopicItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private TopicItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 0 observed fields: the Topic is read directly on each rebind, not through LiveData.
		super(bindingComponent, root, 0
			, (TextView) bindings[1]
			, (TextView) bindings[2]
			, (LinearLayout) bindings[0]
			);
		this.titleText.setTag(null);
		this.valueText.setTag(null);
		this.itemLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x2L;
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

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// 13 is this layout's viewModel variable id; other ids return false.
		if (13 == variableId) {
			setViewModel((Topic) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	@Override
	public void setViewModel(Topic ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(13);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		Topic viewModel = this.viewModel;
		// 0x3 covers a new Topic (0x1) and a full invalidation (0x2).
		long dirtyFlagsForStateFlow = dirtyFlags & 0x3L;
		String viewModelPublishBeginText = null;
		String viewModelTitle;
		Typeface viewModelReadTypeface;

		if (dirtyFlagsForStateFlow != 0) {
			boolean viewModelRead;
			Date viewModelPublishBegin;
			if (viewModel != null) {
				viewModelRead = viewModel.isRead();
				viewModelPublishBegin = viewModel.getPublishBegin();
				viewModelTitle = viewModel.getTitle();
			}
			else {
				// With no Topic, read falls back to false, so the row takes the bold face and
				// formatDate receives a null date.
				viewModelPublishBegin = null;
				viewModelRead = false;
				viewModelTitle = null;
			}
			if (dirtyFlagsForStateFlow != 0) {
				if(viewModelRead) {
					dirtyFlags |= 0x8L;
				}
				else {
					dirtyFlags |= 0x4L;
				}
			}
			// unread topics are shown in bold
			viewModelReadTypeface = viewModelRead ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD;
			// The date pattern comes from the topic_date_format string in titleText's resources.
			viewModelPublishBeginText = DateExtKt.formatDate(viewModelPublishBegin, titleText.getResources().getString(R.string.topic_date_format));
		}
		else {
			viewModelReadTypeface = null;
			viewModelTitle = null;
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// The formatted date goes to titleText and the title to valueText, and both views
			// share the same typeface.
			TextViewBindingAdapter.setText(titleText, viewModelPublishBeginText);
			titleText.setTypeface(viewModelReadTypeface);
			TextViewBindingAdapter.setText(valueText, viewModelTitle);
			valueText.setTypeface(viewModelReadTypeface);
		}
	}
}
