package app.util

import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs

/**
 * A dollar amount shortened for pins and chart labels: 950 -> "$950", 450000 -> "$450K",
 * 1250000 -> "$1.3M", 2000000000 -> "$2B" (one decimal at most for millions and billions).
 * The R8-merged helper `c.e.a.a.d.o.s.b1(number)`.
 */
fun formatShortCurrency(value: Number): String {
    val amount = value.toDouble()
    val size = abs(amount)
    val sign = if (amount < 0) "-" else ""
    val oneDecimal = DecimalFormat("0.#").apply { roundingMode = RoundingMode.HALF_UP }
    val whole = DecimalFormat("0").apply { roundingMode = RoundingMode.HALF_UP }
    return when {
        size >= 1_000_000_000 -> "$sign$" + oneDecimal.format(size / 1_000_000_000) + "B"
        size >= 1_000_000 -> "$sign$" + oneDecimal.format(size / 1_000_000) + "M"
        size >= 1_000 -> "$sign$" + whole.format(size / 1_000) + "K"
        else -> "$sign$" + whole.format(size)
    }
}
