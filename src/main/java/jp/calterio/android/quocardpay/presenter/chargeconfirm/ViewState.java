/*
 * Immutable snapshot of the confirm screen, holding the accepted code, the registered flag, the
 * loaded detail, and two (ResultState, error) pairs for the lookup phase and the charge phase.
 * Callers never change a snapshot. They build a new one with copy$default and a bitmask naming the
 * fields to keep, then set it on the shared LiveData. equals and hashCode cover all five fields,
 * so snapshots with equal contents compare equal.
 */
package jp.calterio.android.quocardpay.presenter.chargeconfirm;

import app.notify.ResultState;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.model.QuoValueCode;

import app.usecase.GetQuoValueUseCase;

public final class ViewState {

    /**
     * Pair of the lookup ResultState and, on Error, its ErrorInfo; every writer shown stores null
     * as the second element otherwise.
     */
    private final Pair isLoading;
    private final GetQuoValueUseCase.QuoValueDetail quoValueDetail;
    private final boolean isRegistered;
    private final QuoValueCode validQuoValueCode;
    /**
     * Same shape as isLoading, but for the charge phase.
     */
    private final Pair isCharging;

    public ViewState(QuoValueCode validQuoValueCode, boolean isRegistered, GetQuoValueUseCase.QuoValueDetail quoValueDetail, Pair isLoading, Pair isCharging) {
        this.validQuoValueCode = validQuoValueCode;
        this.isRegistered = isRegistered;
        this.quoValueDetail = quoValueDetail;
        this.isLoading = isLoading;
        this.isCharging = isCharging;
    }

    /**
     * A set mask bit picks a default instead of the argument: 1 gives a null code, 2 gives false,
     * 4 gives a null detail, and 8 and 16 give (Idle, null). Mask 31 therefore builds the
     * all-default start state.
     */
    public ViewState(QuoValueCode validQuoValueCode, boolean isRegistered, GetQuoValueUseCase.QuoValueDetail quoValueDetail, Pair isLoading, Pair isCharging, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : validQuoValueCode, (mask & 2) != 0 ? false : isRegistered, (mask & 4) != 0 ? null : quoValueDetail,
                (mask & 8) != 0 ? TuplesKt.to(ResultState.Idle.INSTANCE, null) : isLoading,
                (mask & 16) != 0 ? TuplesKt.to(ResultState.Idle.INSTANCE, null) : isCharging);
    }

    /**
     * Here a set bit keeps the value from state and a clear bit takes the argument. Example: mask
     * 22 = 2+4+16 keeps the registered flag, detail and charge pair, and takes the new code and
     * lookup pair from the arguments.
     */
    public static ViewState copy$default(ViewState state, QuoValueCode validQuoValueCode, boolean isRegistered, GetQuoValueUseCase.QuoValueDetail quoValueDetail, Pair isLoading, Pair isCharging, int mask, Object marker) {
        if ((mask & 1) != 0) {
            validQuoValueCode = state.validQuoValueCode;
        }

        if ((mask & 2) != 0) {
            isRegistered = state.isRegistered;
        }

        if ((mask & 4) != 0) {
            quoValueDetail = state.quoValueDetail;
        }

        if ((mask & 8) != 0) {
            isLoading = state.isLoading;
        }

        if ((mask & 16) != 0) {
            isCharging = state.isCharging;
        }

        return state.copy(validQuoValueCode, isRegistered, quoValueDetail, isLoading, isCharging);
    }

    public final ViewState copy(QuoValueCode validQuoValueCode, boolean isRegistered, GetQuoValueUseCase.QuoValueDetail quoValueDetail, Pair isLoading, Pair isCharging) {
        return new ViewState(validQuoValueCode, isRegistered, quoValueDetail, isLoading, isCharging);
    }

    public final GetQuoValueUseCase.QuoValueDetail getQuoValueDetail() {
        return this.quoValueDetail;
    }

    public final Pair isLoading() {
        return this.isLoading;
    }

    public final Pair isCharging() {
        return this.isCharging;
    }

    public final boolean isRegistered() {
        return this.isRegistered;
    }

    public final QuoValueCode getValidQuoValueCode() {
        return this.validQuoValueCode;
    }

    /**
     * Fields are compared one by one; the pairs are compared by value, so two separate (Idle,
     * null) pairs match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ViewState)) {
            return false;
        } else {
            ViewState that = (ViewState) other;
            if (!Intrinsics.areEqual(this.validQuoValueCode, that.validQuoValueCode)) {
                return false;
            } else if (this.isRegistered != that.isRegistered) {
                return false;
            } else if (!Intrinsics.areEqual(this.quoValueDetail, that.quoValueDetail)) {
                return false;
            } else if (!Intrinsics.areEqual(this.isLoading, that.isLoading)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.isCharging, that.isCharging);
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields with a multiplier of 31, and a null code or detail adds 0. Example: no
        // code and registered gives 0*31+1 = 1, then 1*31 = 31; no detail keeps 31; then 31*31
        // plus the lookup pair's hash.
        int result = this.validQuoValueCode == null ? 0 : this.validQuoValueCode.hashCode();
        result *= 31;
        int registeredHash = this.isRegistered ? 1 : 0;

        result += registeredHash;
        result *= 31;
        int withDetail = result;
        if (this.quoValueDetail != null) {
            withDetail = result + this.quoValueDetail.hashCode();
        }

        // Both pairs are dereferenced here, so they must be non-null; the masked constructor
        // supplies (Idle, null) when its bit is set.
        result = withDetail * 31 + this.isLoading.hashCode();
        result = result * 31 + this.isCharging.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "State(validQuoValueCode=" + this.validQuoValueCode + ", isRegistered=" + this.isRegistered + ", quoValueDetail=" + this.quoValueDetail + ", isLoading=" + this.isLoading + ", isCharging=" + this.isCharging + ')';
    }
}
