@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // freeze() is internal to the library this copies
package app.flow

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/**
 * Only writes are intercepted; reads are passed straight through to the delegate.
 */
class DelegatingFlow(private val delegate: DataStore<Preferences>):DataStore<Preferences> {
    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences = delegate.updateData {
        // transform must return a MutablePreferences, or the cast below throws and the update
        // fails.
        val transformed = transform(it)
        // the transformed preferences are frozen before they are stored
        (transformed as MutablePreferences).freeze()
        transformed
    }

    override val data: Flow<Preferences>
        get() = delegate.data
}
