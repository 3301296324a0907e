package util;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.belletix.ui.BrowserLauncher;
import jp.calterio.android.quocardpay.presenter.createuser.CreateUserActivity;

/**
 * Opens the screens behind LaunchDestination.AuthDestination.
 */
public final class ScreenNavigator {
    private ScreenNavigator() {
    }

    /** The user has to register (mail authentication) first. */
    public static void openAuthRequired(Fragment fragment) {
        Intent intent = CreateUserActivity.Companion.createIntent(fragment.requireContext(), null);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        fragment.startActivity(intent);
    }

    /** A page that came with the launch, opened in the browser over the app. */
    public static void openAuthWithUrl(Fragment fragment, String url) {
        BrowserLauncher.openUrl(fragment.requireContext(), url);
    }
}
