/*
 * Opens one menu screen per activity start. Callers build the intent through Companion (or its
 * alias D), which stores a MenuType as an extra. onCreate reads that type back and adds the
 * matching fragment to fragment_container. The up arrow of every screen is routed to the back
 * dispatcher. The fragment is added only on a fresh start, because after recreation the fragment
 * manager restores what was shown, including screens pushed on the back stack.
 */
package jp.calterio.android.quocardpay.presenter.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import jp.calterio.android.quocardpay.presenter.menu.chagedquovalues.ChargedQuoValuesFragment;
import app.deals.DealsHistoryFragment;
import app.expiration.ExpirationDateFragment;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.menu.applicationinfo.ApplicationInfoFragment;

import kotlin.jvm.internal.Intrinsics;

import settings.SettingTopFragment;

/**
 * Hosts one screen of the drawer menu, chosen by the MenuType in the intent, in its
 * fragment_container; screens opened from there (settings) replace it on the back stack.
 */
public final class MenuActivity extends MenuBaseActivity {
    public static final Companion Companion = new Companion();
    public static final Companion D = Companion;
    private static final String EXTRA_MENU_TYPE = "EXTRA_MENU_TYPE";

    public enum MenuType {
        SETTING_TOP,
        APPLICATION_INFO,
        EXPIRATION_DATE_LIST,
        CHARGED_QUO_VALUES,
        DEALS
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The enum goes in as a Serializable extra, and onCreate reads it back with
         * getSerializableExtra.
         */
        public final Intent newIntent(Context context, MenuType menuType) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(menuType, "menuType");
            Intent intent = new Intent(context, MenuActivity.class);
            intent.putExtra(EXTRA_MENU_TYPE, menuType);
            return intent;
        }

        /**
         * Builds the same intent as newIntent, under a second name.
         */
        public final Intent createIntent(Context context, MenuType menuType) {
            return newIntent(context, menuType);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // On recreation savedInstanceState is non-null and the restored fragments are kept. Adding
        // again would put a second fragment in the container.
        if (savedInstanceState == null) {
            MenuType menuType = (MenuType) getIntent().getSerializableExtra(EXTRA_MENU_TYPE);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, createFragment(menuType))
                    .commit();
        }
    }

    private static Fragment createFragment(MenuType menuType) {
        // The switch needs a non-null menu type, so an intent without the extra cannot open a
        // screen here. The default branch throws for any type no case covers.
        switch (menuType) {
            case SETTING_TOP:
                return SettingTopFragment.Factory.newInstance();
            case APPLICATION_INFO:
                return ApplicationInfoFragment.newInstance();
            case EXPIRATION_DATE_LIST:
                return ExpirationDateFragment.Companion.newInstance();
            case CHARGED_QUO_VALUES:
                return ChargedQuoValuesFragment.newInstance();
            case DEALS:
                return DealsHistoryFragment.newInstance();
            default:
                throw new IllegalArgumentException("menuType: " + menuType);
        }
    }

    /**
     * The up arrow the screens set on the action bar goes back: to the previous screen of the
     * back stack, or out of the menu.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            // Returning true marks the item as handled, so the superclass does not also act on it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
