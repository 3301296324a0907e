/*
 * Recycler adapter that turns Deal items into DealItem rows for a data-binding layout.
 * onCreateViewHolder inflates a DealsItemBinding per row, and onBindViewHolder hands off to
 * bindItem. bindItem picks a sign from isIncome, formats the amount, builds a type label from the
 * deal's subtype and pushes the result into the binding. Label strings come from resources through
 * lazy delegates, which are read on first bind and then reused for every row.
 */
package app.deals;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DealsItemBinding;
import app.model.Deal;
import app.model.Deal.DealType;
import app.model.ThousandsFormatter;
import app.util.ContextExtKt;

import java.util.Arrays;
import java.util.Date;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.customview.BindingRecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DealsAdapter extends BindingRecyclerView.ItemsAdapter {

    private final Context context;

    /**
     * Each of the four Lazy fields holds one resource string, loaded from the context only on
     * first use; the charge and pay ones are format patterns, and the other two are shown as they
     * are.
     */
    private final Lazy chargeOfDealTypeFormat$delegate;

    private final Lazy payOfDealTypeFormat$delegate;

    private final Lazy expiredOfDealTypeStr$delegate;

    private final Lazy repaymentOfDealTypeStr$delegate;

    public DealsAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.chargeOfDealTypeFormat$delegate = LazyKt.lazy(new Function0<String>() {
            @Override
            public final String invoke() {
                return DealsAdapter.access$getContext$p(DealsAdapter.this).getResources().getString(R.string.deal__deal_type_charge);
            }
        });
        this.payOfDealTypeFormat$delegate = LazyKt.lazy(new Function0<String>() {
            @Override
            public final String invoke() {
                return DealsAdapter.access$getContext$p(DealsAdapter.this).getResources().getString(R.string.deal__deal_type_pay);
            }
        });
        this.expiredOfDealTypeStr$delegate = LazyKt.lazy(new Function0<String>() {
            @Override
            public final String invoke() {
                return DealsAdapter.access$getContext$p(DealsAdapter.this).getResources().getString(R.string.deal__deal_type_expired);
            }
        });
        this.repaymentOfDealTypeStr$delegate = LazyKt.lazy(new Function0<String>() {
            @Override
            public final String invoke() {
                return DealsAdapter.access$getContext$p(DealsAdapter.this).getResources().getString(R.string.deal__deal_type_repayment);
            }
        });
    }

    /**
     * Static accessor that lets the anonymous lazy initializers read the private context field.
     */
    public static final Context access$getContext$p(DealsAdapter $this) {
        return $this.context;
    }

    private final String getChargeOfDealTypeFormat()  {
        return (String) this.chargeOfDealTypeFormat$delegate.getValue();
    }

    private final String getPayOfDealTypeFormat()  {
        return (String) this.payOfDealTypeFormat$delegate.getValue();
    }

    private final String getExpiredOfDealTypeStr()  {
        return (String) this.expiredOfDealTypeStr$delegate.getValue();
    }

    private final String getRepaymentOfDealTypeStr()  {
        return (String) this.repaymentOfDealTypeStr$delegate.getValue();
    }

    // Charges and repayments add to the balance; payments and expirations take from it.
    private final boolean isIncome(DealType dealType) {
        if (dealType instanceof DealType.Charge) {
            return true;
        }
        if (!(dealType instanceof DealType.Pay)) {
            if (!(dealType instanceof DealType.Expired)) {
                if (dealType instanceof DealType.Repayment) {
                    return true;
                }
                // Any DealType subtype other than the four handled here ends in this exception
                // rather than a default sign.
                throw new NoWhenBranchMatchedException();
            }
            return false;
        }
        return false;
    }

    @Override
    public DealsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with the adapter's own context rather than the parent's, and not attached yet,
        // because RecyclerView attaches the row itself.
        DealsItemBinding itemBinding = DealsItemBinding.inflate(ContextExtKt.layoutInflater(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(...)");
        return new DealsViewHolder(itemBinding);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return getItems().size();
    }

    public void bindItem(DealsViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DealsItemBinding itemBinding = holder.getBinding();
        // position indexes the base class's item list, whose size getItemCount reports, so
        // positions handed in by RecyclerView fall in range.
        Deal deal = (Deal) getItems().get(position);
        Date recordDate = deal.getRecordDate();
        StringBuilder builder = new StringBuilder();
        // Sign first, then the formatted amount: a Charge or Repayment gives "+" and a Pay or
        // Expired gives "-" before the same number.
        builder.append(isIncome(deal.getType()) ? "+" : "-").append(ThousandsFormatter.formatWithCommas(deal.getAmount()));
        String amount = builder.toString();
        DealType type = deal.getType();
        String format;
        if (type instanceof DealType.Charge) {
            String str = getChargeOfDealTypeFormat();
            Intrinsics.checkNotNullExpressionValue(str, "<get-chargeOfDealTypeFormat>(...)");
            // The charge pattern needs one placeholder, filled with the charge's title;
            // String.format uses the default locale.
            format = String.format(str, Arrays.copyOf(new Object[]{((DealType.Charge) deal.getType()).getTitle()}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        } else if (!(type instanceof DealType.Pay)) {
            if (type instanceof DealType.Expired) {
                // Expired and Repayment rows use a fixed label with no argument.
                format = getExpiredOfDealTypeStr();
                Intrinsics.checkNotNullExpressionValue(format, "<get-expiredOfDealTypeStr>(...)");
            } else if (type instanceof DealType.Repayment) {
                format = getRepaymentOfDealTypeStr();
                Intrinsics.checkNotNullExpressionValue(format, "<get-repaymentOfDealTypeStr>(...)");
            } else {
                // Same guard as in isIncome, for subtypes outside the four known ones.
                throw new NoWhenBranchMatchedException();
            }
        } else {
            String str2 = getPayOfDealTypeFormat();
            Intrinsics.checkNotNullExpressionValue(str2, "<get-payOfDealTypeFormat>(...)");
            // The pay pattern is filled with the name of the deal's shop.
            format = String.format(str2, Arrays.copyOf(new Object[]{((DealType.Pay) deal.getType()).getShop().getName()}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        }
        itemBinding.setDealItem(new DealItem(recordDate, amount, format));
        // Applies the new DealItem at once, so a recycled row does not briefly show the previous
        // deal's values.
        itemBinding.executePendingBindings();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        // The cast holds because onCreateViewHolder only creates DealsViewHolder instances.
        bindItem((DealsViewHolder) holder, index);
    }

    /**
     * Immutable row model with value equality over its three fields; toString labels it
     * DealsItemComponent.
     */
    public static final class DealItem {

        private final Date recordDate;

        private final String amount;

        private final String type;

        public DealItem(Date recordDate, String amount, String type) {
            Intrinsics.checkNotNullParameter(recordDate, "recordDate");
            Intrinsics.checkNotNullParameter(amount, "amount");
            Intrinsics.checkNotNullParameter(type, "type");
            this.recordDate = recordDate;
            this.amount = amount;
            this.type = type;
        }

        public final String getAmount() {
            return this.amount;
        }

        public final Date getRecordDate() {
            return this.recordDate;
        }

        public final String getType() {
            return this.type;
        }

        @Override
        public String toString() {
            return "DealsItemComponent(recordDate=" + this.recordDate + ", amount=" + this.amount + ", type=" + this.type + ")";
        }

        @Override
        public int hashCode() {
            // Standard 31-based combination: for field hashes d, a and t it yields (d * 31 + a) *
            // 31 + t, in int arithmetic that may wrap.
            return (this.recordDate.hashCode() * 31 + this.amount.hashCode()) * 31 + this.type.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DealItem)) {
                return false;
            }
            DealItem dealItem = (DealItem) other;
            // Two items are equal only when the date, the amount text and the label text all
            // match.
            return Intrinsics.areEqual(this.recordDate, dealItem.recordDate) && Intrinsics.areEqual(this.amount, dealItem.amount) && Intrinsics.areEqual(this.type, dealItem.type);
        }
    }

    /**
     * Holds the row's binding so bindItem can set its variable without looking views up again.
     */
    public static final class DealsViewHolder extends RecyclerView.ViewHolder {

        private final DealsItemBinding binding;

        public DealsViewHolder(DealsItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final DealsItemBinding getBinding() {
            return this.binding;
        }
    }
}
