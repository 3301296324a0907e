/*
 * RecyclerView adapter that renders a list of FranchiseInfo shops as cards. onCreateViewHolder
 * inflates a HomeCardListItemBinding with the stored context's inflater. onBindViewHolder fills
 * that binding with the shop's name and its remaining and plus-common-usable amounts, both passed
 * through ThousandsFormatter. A click on the card calls the no-argument exclusive-card callback. A
 * click on the store link passes that shop's URL to the link callback, and the link is hidden when
 * a shop has none.
 */
package app.home2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeCardListItemBinding;
import app.model.ThousandsFormatter;
import app.util.ContextExtKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.net.URL;

import jp.calterio.android.quocardpay.presenter.customview.BindingRecyclerView;
import app.model.FranchiseInfo;

public final class ShopAdapter extends BindingRecyclerView.ItemsAdapter {

    private final Context context;
    /**
     * Called with no arguments on any card click, so it cannot tell which shop was tapped.
     */
    private final Function0 exclusiveCardListener;
    /**
     * Receives the tapped shop's store link URL.
     */
    private final Function1 storeLinkListener;

    public ShopAdapter(Context context, Function0 onClickExclusiveCardListener, Function1 onClickStoreLinkListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onClickExclusiveCardListener, "onClickExclusiveCardListener");
        Intrinsics.checkNotNullParameter(onClickStoreLinkListener, "onClickStoreLinkListener");
        this.context = context;
        this.exclusiveCardListener = onClickExclusiveCardListener;
        this.storeLinkListener = onClickStoreLinkListener;
    }

    private static final void onExclusiveCardClick(ShopAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.exclusiveCardListener.invoke();
    }

    private static final void onStoreLinkClick(ShopAdapter adapter, FranchiseInfo shop, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(shop, "$shop");
        Function1 listener = adapter.storeLinkListener;
        URL storeLink = shop.getStoreLink();
        // The link view is visible only for shops with a non-null link, so a click on a visible
        // link arrives here with a URL; checkNotNull throws otherwise.
        Intrinsics.checkNotNull(storeLink);
        listener.invoke(storeLink);
    }

    public void bindShop(ShopAdapter.ShopViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        HomeCardListItemBinding binding = holder.getBinding();
        // position indexes getItems(), so every item there must be a FranchiseInfo.
        FranchiseInfo shop = (FranchiseInfo)this.getItems().get(position);
        binding.cardTitle.setText(shop.getName());
        binding.remainedValue.setText(ThousandsFormatter.formatWithCommas(shop.getRemained()));
        binding.plusCommonUsableValue.setText(ThousandsFormatter.formatWithCommas(shop.getPlusCommonUsable()));
        // A shop without a link takes no space for it.
        int visibility;
        // Both branches set visibility because a recycled holder keeps whatever its previous shop
        // left.
        if (shop.getStoreLink() != null) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        binding.storeLink.setVisibility(visibility);
        // Listeners are set again on every bind because recycled holders keep the previous shop's
        // listeners; the lambda captures this bind's shop.
        binding.card.setOnClickListener(view -> onExclusiveCardClick(this, view));
        binding.storeLink.setOnClickListener(view -> onStoreLinkClick(this, shop, view));
    }

    @Override
    public ShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        HomeCardListItemBinding binding = HomeCardListItemBinding.inflate(ContextExtKt.layoutInflater(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ShopAdapter.ShopViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // The count comes from getItems(), the same list bindShop indexes, so bound positions stay
        // in range.
        return this.getItems().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates ShopViewHolder, so this cast holds.
        this.bindShop((ShopAdapter.ShopViewHolder) holder, position);
    }

    /**
     * Holds the inflated binding so bindShop can reach the card's views without lookups.
     */
    public static final class ShopViewHolder extends RecyclerView.ViewHolder {
        private final HomeCardListItemBinding binding;

        public ShopViewHolder(HomeCardListItemBinding binding) {
            // The binding's root becomes the item view that RecyclerView recycles.
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final HomeCardListItemBinding getBinding() {
            return this.binding;
        }
    }
}
