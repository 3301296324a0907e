/*
 * Helpers that treat a ResultState LiveData as a boolean flag.
 */
package app.util;

import androidx.lifecycle.MutableLiveData;

import app.ui.AnswerUtils;
import app.notify.ResultState;

public abstract class LiveDataBoolExtKt {
    public static final boolean isTrueOrDefault(MutableLiveData<ResultState> liveData, boolean defaultValue) {
        ResultState state = liveData.getValue();
        // An unset value falls back to defaultValue; otherwise AnswerUtils decides the result from
        // the state.
        return state != null ? AnswerUtils.isTrue(state) : defaultValue;
    }

    public static final boolean toggleState(MutableLiveData<ResultState> liveData, boolean defaultValue) {
        boolean result;
        // Reading and replacing happen under the LiveData's monitor, so callers that synchronise
        // the same way do not interleave; setValue must still run on the main thread.
        synchronized (liveData) {
            result = isTrueOrDefault(liveData, defaultValue);
            // An Error value becomes Empty, while any other value, or none, becomes Cancelled; the
            // returned flag reflects the value before this replacement.
            liveData.setValue(liveData.getValue() instanceof ResultState.Error
                    ? ResultState.Empty.INSTANCE
                    : ResultState.Cancelled.INSTANCE);
        }
        return result;
    }

    // Uses false as the default when bit 0 of the mask is set.
    public static boolean toggleState$default(
            MutableLiveData<ResultState> liveData, boolean defaultValue, int mask, Object marker) {
        return toggleState(liveData, (mask & 1) != 0 ? false : defaultValue);
    }
}
