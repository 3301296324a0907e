package ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Observes the values that are not null.
 */
fun <T : Any> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (T) -> Unit) {
    // A value set to null from Java is skipped, even though T is non-null.
    observe(owner) { value -> if (value != null) observer(value) }
}
