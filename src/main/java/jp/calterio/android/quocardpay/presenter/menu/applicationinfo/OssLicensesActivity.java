/*
 * Loads a bundled HTML page into a WebView, logs the screen view on each creation and closes
 * itself from the action bar's up arrow.
 */
package jp.calterio.android.quocardpay.presenter.menu.applicationinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.analytics.ScreenName;
import app.analytics.ScreenTrackingKt;
import app.binding.OssLicensesListBinding;

import jp.calterio.android.quocardpay.R;

/**
 * The open source licences of the libraries the app is built with, a page of the app's assets in
 * a WebView.
 */
public final class OssLicensesActivity extends AppCompatActivity {
    static final String LICENSES_URL = "file:///android_asset/licenses.html";

    public static Intent createIntent(Context context) {
        return new Intent(context, OssLicensesActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OssLicensesListBinding binding = OssLicensesListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Logged in onCreate, so a recreated activity, for example after a configuration change,
        // logs the view again.
        ScreenTrackingKt.logScreenView(this, ScreenName.Licences);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.application_info_license);
            actionBar.setHomeAsUpIndicator(R.drawable.icon_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Loaded on every creation, whatever savedInstanceState holds.
        binding.webView.loadUrl(LICENSES_URL);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish returns to the menu activity underneath, which shows the application info
            // screen that started this one.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
