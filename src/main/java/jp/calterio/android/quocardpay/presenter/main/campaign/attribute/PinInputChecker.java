/*
 * Checks the birth-year text each time it changes, as a forever-observer callback registered by
 * AttributeViewModel. It parses the text and builds a BirthYear against the view model's calendar.
 * That single result sets both validState and the birth-year error flag.
 */
package jp.calterio.android.quocardpay.presenter.main.campaign.attribute;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.BirthYear;

final class PinInputChecker extends Lambda<Unit> implements Function1<String, Unit> {
    final MutableLiveData answerText;
    final AttributeViewModel viewModel;

    public final void checkAnswer(String text) {
        AttributeViewModel model = this.viewModel;
        // The input is valid when a birth year can be built from it.
        boolean valid;
        try {
            BirthYear.Companion create = BirthYear.Companion;
            Intrinsics.checkNotNull(text);
            // parseInt throws on non-numeric text, and create may reject a year that did parse.
            // Both are caught below as invalid, so "abc" gives false.
            create.create(Integer.parseInt(text), AttributeViewModel.calendarOf(model).invoke());
            valid = true;
        } catch (Throwable t) {
            valid = false;
        }
        MutableLiveData state = this.viewModel.getValidState();
        state.postValue(valid);
        state = this.viewModel.getBirthYearError();
        // The error appears only from 4 characters up. For example, "19" gives false whatever its
        // validity, while a 4-digit year that create rejects gives true.
        state.postValue(text.length() < 4 ? false : !valid);
    }

    PinInputChecker(MutableLiveData answerText, AttributeViewModel viewModel) {
        super(1);
        this.answerText = answerText;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(String text) {
        checkAnswer(text);
        return Unit.INSTANCE;
    }
}
