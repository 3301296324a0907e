/*
 * Adapts the items held by BindingRecyclerView.ItemsAdapter to data-bound rows. Each holder keeps
 * its inflated binding, and binding a position hands that item to the row's layout. The tap
 * listener is set once per holder and reads the row's tag when it fires.
 */
package jp.calterio.android.quocardpay.presenter.menu.chagedquovalues;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChargedQuoValuesItemBinding;
import app.model.ChargedQuoValue;

import jp.calterio.android.quocardpay.presenter.customview.BindingRecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Rows of the saved values list; a tap on a row hands its ChargedQuoValue (the model the row binding
 * puts on the row's root) to onSelected.
 */
public final class ChargedQuoValuesAdapter extends BindingRecyclerView.ItemsAdapter {
    private final Context context;
    private final Function1<ChargedQuoValue, Unit> onSelected;

    public ChargedQuoValuesAdapter(Context context, Function1<ChargedQuoValue, Unit> onSelected) {
        this.context = context;
        this.onSelected = onSelected;
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from the stored context, so that context's theme applies.
        ChargedQuoValuesItemBinding binding = ChargedQuoValuesItemBinding.inflate(LayoutInflater.from(context), parent, false);
        // Set once per holder. Reading the tag at click time follows whichever item the holder was
        // last bound to, so nothing is re-registered on rebinding.
        binding.getRoot().setOnClickListener(view -> onSelected.invoke((ChargedQuoValue) view.getTag()));
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChargedQuoValuesItemBinding binding = ((ViewHolder) holder).binding;
        // Every item must be a ChargedQuoValue, or the cast throws ClassCastException.
        binding.setChargedQuote((ChargedQuoValue) getItems().get(position));
        // Applies the binding now, so the row shows the new item before it is measured and drawn
        // rather than a frame later.
        binding.executePendingBindings();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final ChargedQuoValuesItemBinding binding;

        ViewHolder(ChargedQuoValuesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
