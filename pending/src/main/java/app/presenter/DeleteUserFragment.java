package app.presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.ScreenName;
import app.analytics.ScreenTrackingKt;
import app.belletix.ui.ProgressDialogKt;
import app.binding.FragmentDeleteUserBinding;
import app.error2.ErrorHandler;
import app.notify.ResultState;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.launch.LaunchActivity;
import jp.calterio.android.quocardpay.presenter.menu.deleteuser.DeleteUserViewModel;

import kotlin.Unit;

/**
 * Account deletion, opened from the settings list: after the agree box and a confirmation the
 * user is withdrawn on the server, and the app starts again at the launch screen.
 */
public final class DeleteUserFragment extends BaseHiltFragment {
    private DeleteUserViewModel viewModel;

    public static DeleteUserFragment newInstance() {
        return new DeleteUserFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScreenTrackingKt.trackScreenLifecycle(this, () -> ScreenName.DeleteUser);
        viewModel = new ViewModelProvider(this).get(DeleteUserViewModel.class);
        FragmentDeleteUserBinding binding = FragmentDeleteUserBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.setting_top_delete_user);
            actionBar.setHomeAsUpIndicator(R.drawable.icon_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        viewModel.getMessages().observe(getViewLifecycleOwner(), unit -> {
            new AlertDialog.Builder(requireContext())
                    .setMessage(R.string.delete_user_confirm)
                    .setPositiveButton(R.string.delete_user_button, (dialog, which) -> viewModel.deleteUser())
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            return Unit.INSTANCE;
        });
        viewModel.getEvents().observe(getViewLifecycleOwner(), state -> {
            if (state instanceof ResultState.Loading) {
                ProgressDialogKt.showProgressDialog(this);
            } else {
                ProgressDialogKt.dismissProgressDialog(this);
            }
        });
        viewModel.getErrorEvent().observe(getViewLifecycleOwner(), error -> {
            ErrorHandler.showError(this, error);
            return Unit.INSTANCE;
        });
        // The server has withdrawn the user and the settings are cleared: the app starts over.
        viewModel.getFirstState().observe(getViewLifecycleOwner(), unit -> {
            LaunchActivity.LAUNCHER.start(requireActivity());
            return Unit.INSTANCE;
        });
    }
}
