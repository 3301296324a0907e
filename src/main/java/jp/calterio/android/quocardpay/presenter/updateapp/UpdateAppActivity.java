/*
 * Hosts the app-update screen. On creation it inflates the shared single-container layout and adds
 * an UpdateAppFragment, unless one already occupies the container. The static LAUNCHER builds the
 * Intent that opens this activity. Injection and the view-model factory come from
 * UpdateAppBaseActivity, whose constructor registers the injector before onCreate runs.
 */
package jp.calterio.android.quocardpay.presenter.updateapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import jp.calterio.android.quocardpay.R;

public final class UpdateAppActivity extends UpdateAppBaseActivity {
    /**
     * One shared launcher, so callers get the Intent from LAUNCHER.createIntent instead of naming
     * the class.
     */
    public static final Launcher LAUNCHER = new Launcher(null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.base_activity);
        FragmentManager fm = this.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.base_fragment);
        // Only add the fragment when it is not already attached (e.g. after recreation).
        if (!(fragment instanceof UpdateAppFragment)) {
            Intrinsics.checkNotNull(fm);
            FragmentTransaction transaction = fm.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
            // Uses add, not replace; this branch only runs when the container holds no
            // UpdateAppFragment.
            transaction.add(R.id.base_fragment, UpdateAppFragment.Companion.create());
            transaction.commit();
        }

    }

    public static final class Launcher {
        private Launcher() {
        }

        /**
         * The marker is never read; this constructor only lets the static field reach the private
         * one.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, UpdateAppActivity.class);
        }

    }
}
