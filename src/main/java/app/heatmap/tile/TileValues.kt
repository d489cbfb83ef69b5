package app.heatmap.tile

import com.veldavan.protobuf.Tile

/**
 * Reads a feature's tag value as the type [T] the caller asks for. A vector tile value holds one of
 * a string, a whole number (int, uint or sint), a decimal (float or double) or a boolean; numbers are
 * converted to the asked number type. Null when the value holds nothing of a fitting kind.
 */
inline fun <reified T> Tile.Value.toNullable(): T? {
    val number: Number? = double_value ?: float_value ?: int_value ?: sint_value ?: uint_value
    val value: Any? = when (T::class) {
        String::class -> string_value ?: number?.toString()
        Int::class -> number?.toInt() ?: string_value?.toIntOrNull()
        Long::class -> number?.toLong() ?: string_value?.toLongOrNull()
        Double::class -> number?.toDouble() ?: string_value?.toDoubleOrNull()
        Float::class -> number?.toFloat() ?: string_value?.toFloatOrNull()
        Boolean::class -> bool_value
        else -> null
    }
    return value as T?
}
