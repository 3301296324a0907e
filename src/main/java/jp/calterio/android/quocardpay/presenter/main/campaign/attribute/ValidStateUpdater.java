/*
 * Recomputes the submit-enabled mediator whenever the birth-year validity flag changes, using the
 * shared check over all three flags.
 */
package jp.calterio.android.quocardpay.presenter.main.campaign.attribute;

import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ValidStateUpdater extends Lambda<Unit> implements Function1<Boolean, Unit> {
    final MediatorLiveData canSubmit;
    final Function0 canSubmitCheck;

    ValidStateUpdater(MediatorLiveData canSubmit, Function0 canSubmitCheck) {
        super(1);
        this.canSubmit = canSubmit;
        this.canSubmitCheck = canSubmitCheck;
    }

    /**
     * Ignores the passed flag, because canSubmitCheck rereads every flag and treats null as false.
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
