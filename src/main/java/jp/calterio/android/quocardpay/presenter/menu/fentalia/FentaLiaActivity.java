/*
 * Opens the push notification setting screen. A caller gets the Intent from the launcher, and
 * onCreate places one FentaLiaFragment in the base layout's container, keeping one the
 * FragmentManager already restored. The toolbar's up button closes the activity.
 */
package jp.calterio.android.quocardpay.presenter.menu.fentalia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import jp.calterio.android.quocardpay.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hosts the push notification setting screen; start it through launcher.
 */
public final class FentaLiaActivity extends FentaLiaBaseActivity {
    public static final Launcher launcher = new Launcher();

    public static final class Launcher {
        /**
         * Private, so the static launcher field is the only instance.
         */
        private Launcher() {
        }

        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, FentaLiaActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager has already restored the fragment, so adding it
        // again without this check would stack a second copy in the same container.
        if (!(fragmentManager.findFragmentById(R.id.base_fragment) instanceof FentaLiaFragment)) {
            fragmentManager.beginTransaction()
                    .add(R.id.base_fragment, FentaLiaFragment.Companion.createInstance())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
