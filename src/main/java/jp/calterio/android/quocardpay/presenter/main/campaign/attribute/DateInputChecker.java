/*
 * Checks the postal-code text each time it changes, as a forever-observer callback registered by
 * AttributeViewModel. One attempt to build a PostalCode sets both the view model's dateValid flag
 * and its postal-code error flag.
 */
package jp.calterio.android.quocardpay.presenter.main.campaign.attribute;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.PostalCode;

final class DateInputChecker extends Lambda<Unit> implements Function1<String, Unit> {
    final MutableLiveData dateText;
    final AttributeViewModel viewModel;

    public final void checkDate(String text) {
        // The input is valid when a postal code can be built from it.
        boolean valid;
        try {
            PostalCode.Companion create = PostalCode.Companion;
            Intrinsics.checkNotNull(text);
            // Any throwable from create counts as invalid.
            create.create(text);
            valid = true;
        } catch (Throwable t) {
            valid = false;
        }
        MutableLiveData postalOk = this.viewModel.getDateValid();
        postalOk.postValue(valid);
        postalOk = this.viewModel.getPostalCodeError();
        // The error appears only from 7 characters up. For example, 6 characters gives false, and
        // 7 characters that create rejects gives true.
        postalOk.postValue(text.length() < 7 ? false : !valid);
    }

    DateInputChecker(MutableLiveData dateText, AttributeViewModel viewModel) {
        super(1);
        this.dateText = dateText;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(String text) {
        checkDate(text);
        return Unit.INSTANCE;
    }
}
