package binder;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import jp.calterio.android.quocardpay.R;

/**
 * Binding adapters of the main screen: the marks that tell the user there is something new.
 */
public final class ViewEnabledBinder {
    private ViewEnabledBinder() {
    }

    /**
     * Shows the badge on the campaign tab while there is a campaign the user has not seen.
     */
    public static void bindBottomNavigation(BottomNavigationView navigation, boolean visible) {
        // getOrCreateBadge makes the badge on the first call, so hiding also creates one and
        // leaves it invisible.
        navigation.getOrCreateBadge(R.id.navigation_campaign).setVisible(visible);
    }

    /**
     * Marks the topics item of the toolbar while there is an unread topic. The item exists once the
     * options menu has been created.
     */
    public static void bindToolbar(Toolbar toolbar, boolean enabled) {
        MenuItem topics = toolbar.getMenu().findItem(R.id.topics);
        if (topics != null) {
            // With no item yet the value is not kept, so a later bind has to set it.
            topics.setTitle(enabled ? R.string.menu_topics_new : R.string.menu_topics);
        }
    }
}
