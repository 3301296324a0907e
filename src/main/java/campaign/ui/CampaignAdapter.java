/*
 * Feeds a RecyclerView with campaign rows bound through data binding. The item list lives in an
 * observable delegate, so assigning a list through setItems runs afterChange, which hands the old
 * and new lists to dispatchDiff along with a comparator that matches rows by campaign ID. Each
 * bound row gets its campaign as the view model, plus a click listener on its action button that
 * passes the campaign to the itemClick callback given to the constructor.
 */
package campaign.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import app.binding.CampaignsListItemBinding;

import app.delegate.NotNullDelegateFactory;
import app.delegate.ObservableDelegate;
import app.delegate.PropertySetter;

import kotlin.jvm.functions.Function2;
import functions.ItemClickAction;

import java.util.List;

import jp.calterio.android.quocardpay.presenter.customview.BindingRecyclerView;

import app.model.CampaignInfo;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.util.ContextExtKt;
import app.util.RecyclerExtKt;

public final class CampaignAdapter extends BindingRecyclerView.ItemsAdapter {
	/**
	 * KProperty metadata for "items". Entry 0 is passed to the delegate on every get and set.
	 */
	static final KProperty[] itemsProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(CampaignAdapter.class, "items", "getItems()Ljava/util/List;", 0))};
	private final Context context;
	private final ItemClickAction itemClick;
	/**
	 * Delegate holding the current list; getItems and setItems reach it with itemsProperties[0].
	 */
	private final PropertySetter items;

	public CampaignAdapter(Context context, final ItemClickAction itemClick) {
		super();
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(itemClick, "itemClick");
		this.context = context;
		this.itemClick = itemClick;
		NotNullDelegateFactory delegateFactory = NotNullDelegateFactory.INSTANCE;
		// The list starts empty, so getItemCount returns 0 until setItems is called.
		List list = CollectionsKt.emptyList();
		items = new ObservableDelegate(list) {
			@Override
			protected void afterChange(KProperty property, Object oldValue, Object newValue) {
				Intrinsics.checkNotNullParameter(property, "property");
				List newList = (List) newValue;
				List oldList = (List) oldValue;
				// Runs after each assignment and receives both the replaced list and the assigned
				// one, so RecyclerView is notified without a full reload.
				RecyclerExtKt.dispatchDiff(CampaignAdapter.this, oldList, newList, ItemIdComparator.INSTANCE);
			}
		};
	}

	/**
	 * Target of the row click listener; item is the campaign captured when the row was bound, not
	 * one looked up at click time.
	 */
	private static final void onItemClicked(CampaignAdapter adapter, CampaignInfo item, View view) {
		Intrinsics.checkNotNullParameter(adapter, "this$0");
		Intrinsics.checkNotNullParameter(item, "$item");
		adapter.itemClick.invoke(item);
	}


	@Override
	public List getItems() {
		return (List) items.getValue(this, itemsProperties[0]);
	}

	@Override
	public void setItems(List list) {
		Intrinsics.checkNotNullParameter(list, "<set-?>");
		items.setValue(this, itemsProperties[0], list);
	}

	public void bindViewHolder(CampaignItemViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		CampaignsListItemBinding binding = holder.getBinding();
		CampaignInfo item = (CampaignInfo) getItems().get(position);
		binding.setViewModel(item);
		// Replaces any listener left over from the row's previous binding, so a recycled row
		// reports its new campaign.
		binding.actionButton.setOnClickListener((view) -> onItemClicked(this, item, view));
		// Applies the new view model now rather than on the next frame, so a recycled row does not
		// briefly show the old campaign.
		binding.executePendingBindings();
	}


	@Override
	public CampaignItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		CampaignsListItemBinding binding = CampaignsListItemBinding.inflate(ContextExtKt.layoutInflater(this.context), parent, false);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
		return new CampaignItemViewHolder(binding);
	}

	@Override
	public int getItemCount() {
		return this.getItems().size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder creates only CampaignItemViewHolder instances.
		this.bindViewHolder((CampaignAdapter.CampaignItemViewHolder) holder, position);
	}

	public static final class CampaignItemViewHolder extends RecyclerView.ViewHolder {
		private final CampaignsListItemBinding binding;

		public CampaignItemViewHolder(CampaignsListItemBinding binding) {
			super(binding.getRoot());
			Intrinsics.checkNotNullParameter(binding, "binding");
			this.binding = binding;
		}

		public final CampaignsListItemBinding getBinding() {
			return this.binding;
		}
	}

	/**
	 * Two-argument function passed to dispatchDiff; it returns true when the old and new items
	 * carry equal campaign IDs.
	 */
	static final class ItemIdComparator extends Lambda implements Function2 {
		public static final CampaignAdapter.ItemIdComparator INSTANCE = new CampaignAdapter.ItemIdComparator();

		ItemIdComparator() {
			super(2);
		}

		public final Boolean areItemsTheSame(CampaignInfo o, CampaignInfo n) {
			Intrinsics.checkNotNullParameter(o, "o");
			Intrinsics.checkNotNullParameter(n, "n");
			return Intrinsics.areEqual( o.getCampaignId(),  n.getCampaignId() );
		}

		@Override
		public Object invoke(Object o, Object o2) {
			// Casts both arguments, so the lists given to dispatchDiff must hold only
			// CampaignInfo.
			return this.areItemsTheSame((CampaignInfo) o, (CampaignInfo) o2);
		}
	}
}
