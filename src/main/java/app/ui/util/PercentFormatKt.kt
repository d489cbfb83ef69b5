/*
 * Helpers that format floats as percentages and round them.
 */
package app.ui.util

import java.text.NumberFormat
import kotlin.math.round

/**
 * Treats the receiver as a fraction: 0.1234f becomes 12.34% in the default locale.
 */
fun Float.percentValue(decimalDigits: Int = 2): String {
    val numberFormatter = NumberFormat.getPercentInstance()
    numberFormatter.maximumFractionDigits = decimalDigits
    return numberFormatter.format(this)
}


fun Float.roundToDecimals(decimalDigits: Int): Float {
    var multiplier = 1f
    repeat(decimalDigits) { multiplier *= 10 }
    return round(this * multiplier) / multiplier
}
