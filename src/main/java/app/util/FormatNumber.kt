package app.util

import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/** A whole number with thousands separators, rounded half up, e.g. 1234567.5 -> "1,234,568". */
fun formatNumber(number: Number): String =
    NumberFormat.getNumberInstance(Locale.US).apply {
        maximumFractionDigits = 0
        roundingMode = RoundingMode.HALF_UP
    }.format(number)

/** A number with at most two decimals, rounded half up, e.g. 3.14159 -> "3.14", 2.0 -> "2". */
fun formatDecimal(number: Number): String =
    NumberFormat.getNumberInstance(Locale.US).apply {
        maximumFractionDigits = 2
        roundingMode = RoundingMode.HALF_UP
    }.format(number)
