/*
 * Recomputes the submit-enabled mediator whenever the gender-selected flag changes, using the
 * shared check over all three flags.
 */
package jp.calterio.android.quocardpay.presenter.main.campaign.attribute;

import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SelectionStateUpdater extends Lambda<Unit> implements Function1<Boolean, Unit> {
    final MediatorLiveData canSubmit;
    final Function0 canSubmitCheck;

    SelectionStateUpdater(MediatorLiveData canSubmit, Function0 canSubmitCheck) {
        super(1);
        this.canSubmit = canSubmit;
        this.canSubmitCheck = canSubmitCheck;
    }

    /**
     * Ignores the new value and reruns the full check, so the result also reflects the other two
     * flags.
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
