package app.home;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.home2.HomeFragment;
import app.presentation.CodeFragment;
import app.webpay.ShopFragment;
import campaign.ui.CampaignFragment;

import kotlin.jvm.JvmClassMappingKt;
import app.log.AppLog;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import jp.calterio.android.quocardpay.R;

/**
 * Builds controllers that swap the main fragment when a bottom navigation item is picked.
 */
public final class BottomNavFactory {
    public static final BottomNavFactory INSTANCE = new BottomNavFactory();

    public static final class BottomNavController {
        private final FragmentActivity activity;
        private final BottomNavigationView navigation;

        public BottomNavController(FragmentActivity activity, BottomNavigationView bottomNavigationView) {
            this.activity = activity;
            this.navigation = bottomNavigationView;
            // The listener's return value decides whether the tapped item is shown as selected.
            bottomNavigationView.setOnItemSelectedListener(item -> onItemSelected(item));
        }

        /**
         * switchContent tags fragments with their class name, so this checks whether that screen
         * is already added.
         */
        private final boolean hasFragment(KClass cls) {
            return this.activity.getSupportFragmentManager().findFragmentByTag(JvmClassMappingKt.getJavaClass(cls).getName()) != null;
        }

        private final boolean switchContent(Fragment fragment) {
            AppLog.logger.log("switch content fragment: " + fragment);
            FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.top_level_cross_fade_in, R.anim.top_level_cross_fade_out);
            // The tag must be the class name for hasFragment to find it.
            transaction.replace(R.id.fragment_container, fragment, fragment.getClass().getName());
            transaction.commitAllowingStateLoss();
            return true;
        }

        private final boolean onItemSelected(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                // The dummy item is accepted as selected but opens nothing.
                case R.id.dummy:
                    return true;
                case R.id.navigation_campaign:
                    showCampaign();
                    return true;
                case R.id.navigation_code:
                    showCode();
                    return true;
                case R.id.navigation_home:
                    showHome();
                    return true;
                case R.id.navigation_shop:
                    showShop();
                    return true;
                // Unknown ids return false, leaving the selection unchanged.
                default:
                    return false;
            }
        }

        private final void showCampaign() {
            // Reselecting the current tab does nothing, so its fragment and state are kept.
            if (!hasFragment(Reflection.getOrCreateKotlinClass(CampaignFragment.class))) {
                switchContent(new CampaignFragment());
            }
        }

        private final void showCode() {
            if (!hasFragment(Reflection.getOrCreateKotlinClass(CodeFragment.class))) {
                switchContent(new CodeFragment());
            }
        }

        private final void showShop() {
            if (!hasFragment(Reflection.getOrCreateKotlinClass(ShopFragment.class))) {
                switchContent(new ShopFragment());
            }
        }

        private final void showHome() {
            if (!hasFragment(Reflection.getOrCreateKotlinClass(HomeFragment.class))) {
                switchContent(new HomeFragment());
            }
        }

        public final void setSelectedItem(int i) {
            // Runs the item-selected listener just as a tap would.
            this.navigation.setSelectedItemId(i);
        }
    }

    private BottomNavFactory() {
    }

    public final BottomNavController create(FragmentActivity activity, BottomNavigationView bottomNavigationView) {
        return new BottomNavController(activity, bottomNavigationView);
    }
}
