package app.databinding3

import androidx.room.TypeConverter
import app.calculator.viewmodel.ApiClient
import com.fasterxml.jackson.core.type.TypeReference

/** Room type converter: a GeoJSON boundary column (JSON text) read back as a map. */
object GeoJsonConverter {
    @TypeConverter
    @JvmStatic
    fun toHashMap(value: String?): HashMap<String, Any>? =
        value?.let { ApiClient.mapper.readValue(it, object : TypeReference<HashMap<String, Any>?>() {}) }
}
