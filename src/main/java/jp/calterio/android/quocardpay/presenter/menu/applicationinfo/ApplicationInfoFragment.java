/*
 * Shows the installed app's version name, read from the package manager, and a button that starts
 * the licences activity. The title and up arrow go on the host's action bar once the view exists,
 * and the host activity handles the up arrow.
 */
package jp.calterio.android.quocardpay.presenter.menu.applicationinfo;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.analytics.ScreenName;
import app.analytics.ScreenTrackingKt;
import app.binding.ApplicationInfoBinding;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.menu.MenuHiltFragment;

/**
 * "About this app" of the drawer menu: the app's version and the open source licences.
 */
public final class ApplicationInfoFragment extends MenuHiltFragment {

    public static ApplicationInfoFragment newInstance() {
        return new ApplicationInfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called on every view creation, with the screen name given as a supplier.
        ScreenTrackingKt.trackScreenLifecycle(this, () -> ScreenName.ApplicationInfo);
        ApplicationInfoBinding binding = ApplicationInfoBinding.inflate(inflater, container, false);
        binding.versionText.setText(versionName());
        // requireContext is read when the button is tapped, while the fragment is attached.
        binding.licenseButton.setOnClickListener(view -> startActivity(OssLicensesActivity.createIntent(requireContext())));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getSupportActionBar is null when the host theme has no action bar, and then the title
        // and up arrow are not set.
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.drawer_item_application_info);
            actionBar.setHomeAsUpIndicator(R.drawable.icon_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private String versionName() {
        // Flags 0 asks for the basic package info only. If the package cannot be found, the
        // version text is left empty.
        try {
            return requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
