/*
 * Property delegate that keeps a HomeImage as a JSON string in SharedPreferences under the given
 * key, decoding on every read and encoding on every write.
 */
package app.settings

import android.content.SharedPreferences
import androidx.core.content.edit
import app.model.HomeImage
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class PreferenceDelegate(
    private val preferences: SharedPreferences,
    private val name: String,
) : ReadWriteProperty<Any, HomeImage> {
    override fun getValue(thisRef: Any, property: KProperty<*>): HomeImage {
        // A missing key falls back to "{}", which decodes only if every HomeImage property has a
        // default; otherwise decoding throws.
        return Json.decodeFromString(HomeImage.Serializer.INSTANCE, requireNotNull(preferences.getString(name, "{}")))
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: HomeImage) {
        // The core-ktx edit applies asynchronously by default.
        preferences.edit {
            putString(name, Json.encodeToString(HomeImage.Serializer.INSTANCE, value))
        }
    }
}
