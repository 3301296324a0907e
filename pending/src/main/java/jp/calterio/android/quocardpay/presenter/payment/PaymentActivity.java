package jp.calterio.android.quocardpay.presenter.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import jp.calterio.android.quocardpay.R;

public final class PaymentActivity extends BaseInjectActivity {
    public static final Companion Companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_activity);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment manager restores the fragment after a configuration change or process
        // restore, so a new one is added only when the container holds none; otherwise a second
        // fragment would stack on top.
        Fragment fragment = fragmentManager.findFragmentById(R.id.base_fragment);
        PaymentFragment paymentFragment = fragment instanceof PaymentFragment ? (PaymentFragment) fragment : null;

        if (paymentFragment == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.base_fragment, PaymentFragment.Companion.newInstance());
            transaction.commit();
        }
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Builds an explicit intent for this screen that carries no extras.
         */
        public final Intent createIntent(Context context) {
            return new Intent(context, PaymentActivity.class);
        }
    }
}
