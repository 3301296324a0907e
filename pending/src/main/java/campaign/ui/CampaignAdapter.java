package campaign.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import arrayutils.CollectionUtils;

import app.binding.CampaignsListItemBinding;

import app.delegate.NotNullDelegateFactory;
import app.delegate.ObservableDelegate;
import app.delegate.PropertySetter;

import functions.BinaryFunction;
import functions.ItemClickAction;

import java.util.List;

import jp.calterio.android.quocardpay.presenter.customview.BindingRecyclerView;

import app.model.CampaignInfo;

import reflect.Property;

import runtime.FunctionBase;
import runtime.Preconditions;
import runtime.PropertyReference;
import runtime.Reflection;

import app.util.ContextExtKt;
import app.util.RecyclerExtKt;

public final class CampaignAdapter extends BindingRecyclerView.ItemsAdapter {
	/**
	 * Property metadata for "items". Entry 0 is passed to the delegate on every get and set.
	 */
	static final Property[] itemsProperties = {Reflection.property(new PropertyReference(CampaignAdapter.class, "items", "getItems()Ljava/util/List;", 0))};
	private final Context context;
	private final ItemClickAction itemClick;
	private final PropertySetter items;

	public CampaignAdapter(Context context, final ItemClickAction itemClick) {
		super();
		Preconditions.checkParameter(context, "context");
		Preconditions.checkParameter(itemClick, "itemClick");
		this.context = context;
		this.itemClick = itemClick;
		NotNullDelegateFactory delegateFactory = NotNullDelegateFactory.INSTANCE;
		// Starts empty, so getItemCount is 0 until the first setItems.
		List list = CollectionUtils.emptyList();
		// Each assignment dispatches a diff between the old and new lists instead of a full
		// refresh.
		items = new ObservableDelegate(list) {
			@Override
			protected void afterChange(Property property, Object oldValue, Object newValue) {
				Preconditions.checkParameter(property, "property");
				List newList = (List) newValue;
				List oldList = (List) oldValue;
				// Rows are matched by campaign id, so an item whose other fields change keeps its
				// row.
				RecyclerExtKt.dispatchDiff(CampaignAdapter.this, oldList, newList, ItemIdComparator.INSTANCE);
			}
		};
	}

	private static final void onItemClicked(CampaignAdapter adapter, CampaignInfo item, View view) {
		Preconditions.checkParameter(adapter, "this$0");
		Preconditions.checkParameter(item, "$item");
		adapter.itemClick.invoke(item);
	}


	@Override
	public List getItems() {
		return (List) items.getValue(this, itemsProperties[0]);
	}

	@Override
	public void setItems(List list) {
		Preconditions.checkParameter(list, "<set-?>");
		items.setValue(this, itemsProperties[0], list);
	}

	public void bindViewHolder(CampaignItemViewHolder holder, int position) {
		Preconditions.checkParameter(holder, "holder");
		CampaignsListItemBinding binding = holder.getBinding();
		// position must lie within getItems(), or List.get throws.
		CampaignInfo item = (CampaignInfo) getItems().get(position);
		binding.setItem(item);
		CampaignAdapter adapter = this;
		// The listener is set again on every bind because holders are recycled. It captures the
		// item bound at this position.
		binding.actionButton.setOnClickListener((view) -> onItemClicked(adapter, item, view));
		binding.o();
	}


	@Override
	public CampaignItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Preconditions.checkParameter(parent, "parent");
		// attachToParent is false because RecyclerView adds the item view itself.
		CampaignsListItemBinding binding = CampaignsListItemBinding.inflate(ContextExtKt.layoutInflater(this.context), parent, false);
		Preconditions.checkExpression(binding, "inflate(...)");
		return new CampaignItemViewHolder(binding);
	}

	@Override
	public int getItemCount() {
		return this.getItems().size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only ever creates CampaignItemViewHolder.
		this.bindViewHolder((CampaignAdapter.CampaignItemViewHolder) holder, position);
	}

	public static final class CampaignItemViewHolder extends RecyclerView.ViewHolder {
		private final CampaignsListItemBinding binding;

		public CampaignItemViewHolder(CampaignsListItemBinding binding) {
			super(binding.getRoot());
			Preconditions.checkParameter(binding, "binding");
			this.binding = binding;
		}

		public final CampaignsListItemBinding getBinding() {
			return this.binding;
		}
	}

	static final class ItemIdComparator extends FunctionBase implements BinaryFunction {
		public static final CampaignAdapter.ItemIdComparator INSTANCE = new CampaignAdapter.ItemIdComparator();

		ItemIdComparator() {
			// Arity 2, matching invoke(Object, Object).
			super(2);
		}

		public final Boolean areItemsTheSame(CampaignInfo o, CampaignInfo n) {
			Preconditions.checkParameter(o, "o");
			Preconditions.checkParameter(n, "n");
			return Preconditions.areEqual( o.getCampaignId(),  n.getCampaignId() );
		}

		@Override
		public Object invoke(Object o, Object o2) {
			return this.areItemsTheSame((CampaignInfo) o, (CampaignInfo) o2);
		}
	}
}
