/*
 * Hosts PassCodeSettingFragment in the base_fragment container of base_activity.
 * launcher.createIntent builds a plain intent with no extras. onCreate adds a fresh fragment from
 * PassCodeSettingFragment.Companion.create only when the container does not already hold one, so a
 * fragment restored after recreation is reused.
 */
package jp.calterio.android.quocardpay.presenter.passcode.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import jp.calterio.android.quocardpay.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PassCodeSettingActivity extends BaseSettingActivity {

    public static final Companion launcher = new Companion((DefaultConstructorMarker) null);

    @Override // androidx.fragment.app.FragmentActivity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.base_fragment);
        // The conditional treats a fragment of another type as missing, so only a
        // PassCodeSettingFragment already in the container prevents the add.
        if (((PassCodeSettingFragment) (!(fragment instanceof PassCodeSettingFragment) ? null : fragment)) == null) {
            Intrinsics.checkNotNull(fragmentManager);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
            transaction.add(R.id.base_fragment, PassCodeSettingFragment.Companion.create());
            transaction.commit();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Unlike the registration launcher, this intent carries no mode extra.
         */
        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, PassCodeSettingActivity.class);
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
