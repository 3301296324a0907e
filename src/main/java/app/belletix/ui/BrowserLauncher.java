/*
 * Opens web pages in a Custom Tab with the page title shown and the toolbar tinted with the app's
 * blue color. openUrl builds a fresh intent with buildCustomTabsIntent on each call and launches
 * it; when no installed app can handle the intent, a long toast tells the user instead of letting
 * the exception escape.
 */
package app.belletix.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import app.toast.ToastUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import jp.calterio.android.quocardpay.R;

public abstract class BrowserLauncher {
        /**
         * Custom Tabs インテントを組み立てて返す。
         *
         * @param context インテント生成に使用するコンテキスト
         * @return 構成済みの CustomTabsIntent
         */
        public static final CustomTabsIntent buildCustomTabsIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The toolbar color is resolved from the given context's resources each time the
            // intent is built.
            CustomTabsIntent builder = new CustomTabsIntent.Builder()
                .setShowTitle(true)
                .setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(ContextCompat.getColor(context, R.color.quopayblue))
                    .build())
                .build();
            Intrinsics.checkNotNullExpressionValue(builder, "build(...)");
            return builder;
        }

        /**
         * 指定URLを Custom Tabs で開く。
         *
         * ActivityNotFoundException が発生した場合はメッセージを表示して握りつぶす。
         *
         * @param context ブラウザ起動に使用するコンテキスト
         * @param url     開くURL文字列
         */
        public static final void openUrl(Context context, String url) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");
            try {
                // The URL string is parsed without validation; only ActivityNotFoundException is
                // caught, so any other failure from the launch still propagates.
                buildCustomTabsIntent(context).launchUrl(context, Uri.parse(url));
            } catch (ActivityNotFoundException e) {
                String string = context.getString(R.string.alertMsg_disabled_browser);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ToastUtil.show(context, string, Toast.LENGTH_LONG);
            }
        }
    }
