package app.util

import java.text.DecimalFormat
import kotlin.math.abs

/**
 * A dollar amount shortened for chart axes and labels: 950 -> "$950", 12500 -> "$12.5K", 1200000 -> "$1.2M".
 */
fun Number.toAxisLabelString(): String {
    val value = toDouble()
    val magnitude = abs(value)
    val format = DecimalFormat("#,##0.#")
    return when {
        magnitude >= 1_000_000 -> "$" + format.format(value / 1_000_000) + "M"
        magnitude >= 1_000 -> "$" + format.format(value / 1_000) + "K"
        else -> "$" + format.format(value)
    }
}
