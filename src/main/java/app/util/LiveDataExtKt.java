/*
 * Shortcuts for creating LiveData and for observing it with Kotlin function values.
 */
package app.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class LiveDataExtKt {
    public static final <T> MutableLiveData<T> toLiveData(T value) {
        MutableLiveData<T> liveData = new MutableLiveData<>();
        // A null value leaves the LiveData unset, so observers are not called until a value is
        // set.
        if (value != null) {
            liveData.setValue(value);
        }
        return liveData;
    }

    // Starts empty when bit 0 of the mask is set.
    public static MutableLiveData toLiveData$default(Object value, int mask, Object marker) {
        return toLiveData((mask & 1) != 0 ? null : value);
    }

    public static final <T> void observe(
            LiveData<T> data,
            LifecycleOwner owner,
            Function1<? super T, Unit> changed) {
        // The observer is bound to owner's lifecycle, and LiveData removes it when that owner is
        // destroyed.
        data.observe(owner, value -> changed.invoke(value));
    }
}
