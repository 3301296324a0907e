package jp.calterio.android.quocardpay.presenter.launch;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * Opens a page outside the app, such as the store page of a missing service, with ACTION_VIEW so
 * that the store app can take it.
 */
public final class WebNavigator {
    private WebNavigator() {
    }

    public static void open(Fragment fragment, String url) {
        // Throws ActivityNotFoundException when no installed app handles the URL; nothing here
        // catches it.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
