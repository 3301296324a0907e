package jp.calterio.android.quocardpay.presenter.walkthrough;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import jp.calterio.android.quocardpay.R;

/**
 * Hosts WalkthroughFragment, shown on the first start before registration.
 */
public final class WalkthroughActivity extends WalkthroughBaseActivity {
    public static final Companion D = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity);
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment is already attached.
        if (!(fm.findFragmentById(R.id.base_fragment) instanceof WalkthroughFragment)) {
            fm.beginTransaction().add(R.id.base_fragment, WalkthroughFragment.Companion.create()).commit();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final Intent createIntent(Context context) {
            return new Intent(context, WalkthroughActivity.class);
        }
    }
}
