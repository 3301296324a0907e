package app.flow

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Applies [transform] to a mutable copy of the current preferences and stores the result.
 */
suspend fun DataStore<Preferences>.collectAndTransform(transform: suspend (MutablePreferences)->Unit):Preferences {
    return updateData {
        // Edits go to a copy, so the current snapshot is untouched. The copy is also a
        // MutablePreferences, which DelegatingFlow's cast needs.
        it.toMutablePreferences().apply {
            transform(this)
        }
    }
}
