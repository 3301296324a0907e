package util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import jp.calterio.android.quocardpay.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The launch screen's way out for a device the app does not support: a notice whose button opens
 * the app's store page.
 */
public final class NavigationHelper {
    private static final String STORE_PACKAGE = "com.android.vending";

    private NavigationHelper() {
    }

    public static String marketUrl() {
        // openMarket reads the id parameter of this URL for its web fallback, so for this URL the
        // web page is this app's own.
        return "market://details?id=jp.calterio.android.quocardpay";
    }

    public static String marketPackage() {
        return STORE_PACKAGE;
    }

    /**
     * Opens url in the store app (package); without it, the same page on the web.
     */
    public static void openMarket(Fragment fragment, String url, String packageName) {
        // setPackage limits the intent to the store app. Without that app, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(packageName);
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The web page is built from the same id as the store URL, so both open the same app's
            // page.
            String id = Uri.parse(url).getQueryParameter("id");
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }

    /**
     * The unsupported-device notice; its OK button runs onOk. Not cancelable, so the user has to
     * take the button.
     */
    public static AlertDialog.Builder showAlert(Fragment fragment, Function0<Unit> onOk) {
        // requireContext throws if the fragment is not attached.
        return new AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.unrecommended_support_os_version_title)
                .setMessage(R.string.unrecommended_support_os_version_message)
                .setPositiveButton(R.string.common_ok, (dialog, which) -> onOk.invoke())
                .setCancelable(false);
    }
}
