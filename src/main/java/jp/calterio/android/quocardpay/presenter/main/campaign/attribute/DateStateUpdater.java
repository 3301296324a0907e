/*
 * Recomputes the submit-enabled mediator whenever the postal-code validity flag changes, by
 * running the shared check over all three flags.
 */
package jp.calterio.android.quocardpay.presenter.main.campaign.attribute;

import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DateStateUpdater extends Lambda<Unit> implements Function1<Boolean, Unit> {
    final MediatorLiveData canSubmit;
    final Function0 canSubmitCheck;

    DateStateUpdater(MediatorLiveData canSubmit, Function0 canSubmitCheck) {
        super(1);
        this.canSubmit = canSubmit;
        this.canSubmitCheck = canSubmitCheck;
    }

    /**
     * The changed value is ignored because the check reads every flag itself. setValue needs the
     * main thread, which is where MediatorLiveData source callbacks run.
     */
    public final void update(Boolean ignored) {
        canSubmit.setValue(canSubmitCheck.invoke());
    }

    @Override
    public Unit invoke(Boolean value) {
        update(value);
        return Unit.INSTANCE;
    }
}
