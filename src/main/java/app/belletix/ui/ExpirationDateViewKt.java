/*
 * Extension-style helpers that check only the view for null and hand the date, which may be null,
 * or the availability flag straight to the matching ExpirationDateView setter.
 */
package app.belletix.ui;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import jp.calterio.android.quocardpay.presenter.customview.ExpirationDateView;

public abstract class ExpirationDateViewKt {
    public static final void setExpirationDate(ExpirationDateView expirationDateView, Date date) {
        Intrinsics.checkNotNullParameter(expirationDateView, "<this>");
        expirationDateView.setExpirationDate(date);
    }

    public static final void setAvailable(ExpirationDateView expirationDateView, boolean available) {
        Intrinsics.checkNotNullParameter(expirationDateView, "<this>");
        expirationDateView.setAvailable(available);
    }
}
