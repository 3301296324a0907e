/*
 * Builds the saved values list. The view model comes from the default factory MenuHiltFragment
 * supplies and is bound to the layout with the view's lifecycle owner. Rows go to an adapter whose
 * tap opens the detail, and errors from the view model are shown through ErrorHandler. The detail
 * replaces this fragment in the host's fragment_container and is put on the back stack. Back, or
 * the host's up arrow, then destroys the detail and recreates this view, which loads the list
 * again.
 */
package jp.calterio.android.quocardpay.presenter.menu.chagedquovalues;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.analytics.ScreenName;
import app.analytics.ScreenTrackingKt;
import app.binding.ChargedQuoValuesBinding;
import app.chargedetail.ChargedQuoValueDetailFragment;
import app.error2.ErrorHandler;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.menu.MenuHiltFragment;

import kotlin.Unit;

/**
 * The saved values list of the drawer menu; a tap opens the value's detail on top of it.
 */
public final class ChargedQuoValuesFragment extends MenuHiltFragment {
    private ChargedQuoValuesViewModel viewModel;

    public static ChargedQuoValuesFragment newInstance() {
        return new ChargedQuoValuesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScreenTrackingKt.trackScreenLifecycle(this, () -> ScreenName.ChargedQuoValues);
        // Scoped to the fragment, not its view, so the same view model and its valuesState survive
        // while the detail covers the list.
        viewModel = new ViewModelProvider(this).get(ChargedQuoValuesViewModel.class);
        ChargedQuoValuesBinding binding = ChargedQuoValuesBinding.inflate(inflater, container, false);
        // With the view's lifecycle owner, layout updates stop once the view is destroyed by the
        // replace in openDetail.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        // The tap hands over the row's ChargedQuoValue, and only its QuoValue goes to the detail.
        // The lambda returns Unit because the callback is a Kotlin Function1.
        binding.recyclerView.setAdapter(new ChargedQuoValuesAdapter(requireContext(), chargedQuote -> {
            openDetail(chargedQuote.getQuoValue());
            return Unit.INSTANCE;
        }));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.drawer_item_saved_quovalue);
            actionBar.setHomeAsUpIndicator(R.drawable.icon_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Tied to the view's lifecycle, like the binding, so each recreated view registers its own
        // observer.
        viewModel.getErrorEvent().observe(getViewLifecycleOwner(), error -> {
            ErrorHandler.showError(this, error);
            return Unit.INSTANCE;
        });
        // Loaded each time the list is shown, so a home image changed in the detail shows on return.
        viewModel.load();
    }

    private void openDetail(app.model.QuoValue quoValue) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The parent fragment manager is the host activity's manager, which owns
        // fragment_container.
        transaction.replace(R.id.fragment_container, ChargedQuoValueDetailFragment.Companion.newInstance(quoValue));
        // The back-stack entry is named after the detail class, and popping it brings this list
        // back.
        transaction.addToBackStack(ChargedQuoValueDetailFragment.class.getName());
        transaction.commit();
    }
}
