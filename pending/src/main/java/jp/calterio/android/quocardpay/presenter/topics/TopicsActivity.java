package jp.calterio.android.quocardpay.presenter.topics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import jp.calterio.android.quocardpay.R;

/**
 * Hosts a single TopicsFragment in the shared base layout; start it through LAUNCHER rather than
 * building the Intent by hand.
 */
public final class TopicsActivity extends TopicsBaseActivity {
    public static final Launcher LAUNCHER = new Launcher(null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity);
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.base_fragment);
        // Only add the fragment when it is not already attached (e.g. after recreation).
        if (!(fragment instanceof TopicsFragment)) {
            Intrinsics.checkNotNull(fm);
            FragmentTransaction transaction = fm.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
            // Added, not replaced, so this must run only while the container holds no
            // TopicsFragment, or two would stack.
            transaction.add(R.id.base_fragment, TopicsFragment.TopicsFactory.newInstance());
            transaction.commit();
        }
    }

    public static final class Launcher {
        private Launcher() {
        }

        /**
         * The marker argument is ignored; this constructor only exists so the static LAUNCHER can
         * be built outside the private one.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, TopicsActivity.class);
        }
    }
}
