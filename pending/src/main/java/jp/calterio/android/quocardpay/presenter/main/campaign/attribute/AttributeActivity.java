package jp.calterio.android.quocardpay.presenter.main.campaign.attribute;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import jp.calterio.android.quocardpay.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AttributeActivity extends AttributeActivityBase {
    /**
     * Launcher works as a companion object for building the intent that opens this screen.
     */
    public static final AttributeActivity.Launcher Companion = new AttributeActivity.Launcher((DefaultConstructorMarker)null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.base_activity);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.base_fragment);
        AttributeFragment existing = fragment instanceof AttributeFragment ? (AttributeFragment)fragment : null;
        FragmentTransaction transaction;
        // After recreation the fragment manager restores the fragment itself, so a new one is
        // added only when none is there yet.
        if (existing == null) {
            Intrinsics.checkNotNull(fragmentManager);
            transaction = fragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
            transaction.add(R.id.base_fragment, AttributeFragment.Companion.create());
            transaction.commit();
        }
    }

    public static final class Launcher {
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, AttributeActivity.class);
        }

        private Launcher() {
        }
    }
}
