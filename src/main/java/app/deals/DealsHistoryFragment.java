/*
 * Builds the use history screen in two steps. onCreateView gets the fragment's view model, binds
 * it into the layout and sets up the list. onViewCreated runs after it, so it can use the view
 * model: it titles the action bar, shows each error the view model's state delivers and starts the
 * first load.
 */
package app.deals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.analytics.ScreenName;
import app.analytics.ScreenTrackingKt;
import app.binding.FragmentDealsBinding;
import app.error2.ErrorHandler;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.menu.history.DealsViewModel;

import kotlin.Unit;

/**
 * The use history of the drawer menu: the wallet's charges, payments, repayments and expiries.
 */
public final class DealsHistoryFragment extends BaseHiltFragment {
    private DealsViewModel viewModel;

    public static DealsHistoryFragment newInstance() {
        return new DealsHistoryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScreenTrackingKt.trackScreenLifecycle(this, () -> ScreenName.History);
        // The view model is scoped to this fragment, so the same instance returns after a
        // configuration change. It must be assigned here because onViewCreated reads it.
        viewModel = new ViewModelProvider(this).get(DealsViewModel.class);
        FragmentDealsBinding binding = FragmentDealsBinding.inflate(inflater, container, false);
        // The binding uses the view's lifecycle rather than the fragment's, so LiveData
        // expressions in the layout stop updating once the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.recyclerView.setAdapter(new DealsAdapter(requireContext()));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.drawer_item_use_history);
            actionBar.setHomeAsUpIndicator(R.drawable.icon_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The observer is tied to the view's lifecycle and goes away with the view. observe takes
        // a Kotlin function here, which is why the lambda returns Unit.INSTANCE.
        viewModel.getState().observe(getViewLifecycleOwner(), error -> {
            ErrorHandler.showError(this, error);
            return Unit.INSTANCE;
        });
        // This runs after the observer is registered and again on every view creation, so coming
        // back to the screen loads the list again.
        viewModel.reload();
    }
}
