/*
 * Routes clicks on a navigation drawer's items to their destinations within an activity. The
 * controller installs itself as the drawer's item listener when it is built. Each click first runs
 * navigate, which chooses by item id: it opens the menu activity with a matching screen type,
 * starts logout, or records a screen view and an analytics event before opening a web page. The
 * item is then passed to an optional callback set through setListener.
 */
package app.home;

import android.app.Activity;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsKt;
import app.analytics.ScreenName;
import app.analytics.ScreenTrackingKt;
import app.util.ContextExtKt;

import kotlin.jvm.functions.Function1;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.menu.MenuActivity;

public final class MenuNavigation {
    public static final MenuNavigation INSTANCE = new MenuNavigation();

    public static final class DrawerNavigationController {
        private final AppCompatActivity activity;
        /**
         * Optional callback that receives each clicked item after navigation has run; it stays
         * null until setListener is called.
         */
        private Function1 listener;

        public DrawerNavigationController(AppCompatActivity activity2, NavigationView navigationView) {
            this.activity = activity2;
            // The lambda passes this controller explicitly to the static handler, and clicks are
            // handled as soon as the constructor has run.
            navigationView.setNavigationItemSelectedListener(item -> onNavigationItemSelected(this, item));
        }

        /**
         * Navigation happens before the callback, so the callback sees the item only after its
         * screen or page has been started.
         */
        private static final boolean onNavigationItemSelected(DrawerNavigationController drawerNavigationController, MenuItem menuItem) {
            drawerNavigationController.navigate(menuItem);
            Function1 callback = drawerNavigationController.listener;
            if (callback != null) {
                callback.invoke(menuItem);
            }
            // Returns true for every id, including unrecognised ones, so the drawer treats each
            // click as handled.
            return true;
        }

        /**
         * Builds the intent through the companion factory from the given activity and screen type,
         * then starts it.
         */
        private final void startScreen(Activity activity2, MenuActivity.MenuType menuType) {
            activity2.startActivity(MenuActivity.Companion.newIntent(activity2, menuType));
        }

        private final void navigate(MenuItem menuItem) {
            // Ids fall into three groups: in-app screens opened through startScreen, logout, and
            // external pages opened through openUrl.
            switch (menuItem.getItemId()) {
                case R.id.drawer_item_application_info:
                    startScreen(this.activity, MenuActivity.MenuType.APPLICATION_INFO);
                    return;
                case R.id.drawer_item_contact:
                    // Each web page item logs a screen view, then an analytics event, then opens
                    // the address, and the same order repeats in the other page cases below.
                    ScreenTrackingKt.logScreenView(this.activity, ScreenName.Contacts);
                    AnalyticsKt.logEvent$default(this.activity, AnalyticsEvent.ShowContacts, null, 2, null);
                    ContextExtKt.openUrl(this.activity, "https://www.vendor.example/app/contact/list-app#wv/");
                    return;
                case R.id.drawer_item_expiration_date:
                    startScreen(this.activity, MenuActivity.MenuType.EXPIRATION_DATE_LIST);
                    return;
                case R.id.drawer_item_faq:
                    ScreenTrackingKt.logScreenView(this.activity, ScreenName.FAQ);
                    AnalyticsKt.logEvent$default(this.activity, AnalyticsEvent.ShowFaq, null, 2, null);
                    ContextExtKt.openUrl(this.activity, "https://faq.vendor.example/app/smart/");
                    return;
                case R.id.drawer_item_guide:
                    ScreenTrackingKt.logScreenView(this.activity, ScreenName.UsersGuide);
                    AnalyticsKt.logEvent$default(this.activity, AnalyticsEvent.ShowUsersGuide, null, 2, null);
                    ContextExtKt.openUrl(this.activity, "https://static.vendor-app.example/pages/app-guide/index.html");
                    return;
                case R.id.drawer_item_logout:
                    // Logout is handed to startLogout with no screen or event logging here.
                    LogoutDialogKt.startLogout(this.activity);
                    return;
                case R.id.drawer_item_privacy_policy:
                    ScreenTrackingKt.logScreenView(this.activity, ScreenName.PrivacyPolicy);
                    AnalyticsKt.logEvent$default(this.activity, AnalyticsEvent.ShowPrivacyPolicy, null, 2, null);
                    ContextExtKt.openUrl(this.activity, "https://www.vendor.example/app/app-policy/?utm_source=MOBILE_APP&utm_medium=policy&utm_campaign=no");
                    return;
                case R.id.drawer_item_saved_quovalue:
                    startScreen(this.activity, MenuActivity.MenuType.CHARGED_QUO_VALUES);
                    return;
                case R.id.drawer_item_settings:
                    startScreen(this.activity, MenuActivity.MenuType.SETTING_TOP);
                    return;
                case R.id.drawer_item_terms:
                    ScreenTrackingKt.logScreenView(this.activity, ScreenName.Terms);
                    AnalyticsKt.logEvent$default(this.activity, AnalyticsEvent.ShowTerms, null, 2, null);
                    ContextExtKt.openUrl(this.activity, "https://www.vendor.example/app/terms-of-use/?utm_source=MOBILE_APP&utm_medium=terms&utm_campaign=no");
                    return;
                case R.id.drawer_item_terms_of_campaign:
                    ScreenTrackingKt.logScreenView(this.activity, ScreenName.TermsOfCampaign);
                    AnalyticsKt.logEvent$default(this.activity, AnalyticsEvent.ShowTermsOfCampaign, null, 2, null);
                    ContextExtKt.openUrl(this.activity, "https://www.vendor.example/terms-of-use/vendor_appcp/?utm_source=MOBILE_APP&utm_medium=terms_cp&utm_campaign=no");
                    return;
                case R.id.drawer_item_use_history:
                    startScreen(this.activity, MenuActivity.MenuType.DEALS);
                    return;
                // Unknown ids do nothing here, but the callback still runs afterwards.
                default:
                    return;
            }
        }

        /**
         * Replaces any earlier callback, and passing null turns the callback off.
         */
        public final void setListener(Function1 callback) {
            this.listener = callback;
        }
    }

    private MenuNavigation() {
    }

    public final DrawerNavigationController create(AppCompatActivity activity, NavigationView navigationView) {
        return new DrawerNavigationController(activity, navigationView);
    }
}
