package app.util

import java.text.NumberFormat
import java.util.Locale

/** A dollar amount in whole dollars, e.g. 1234 -> "$1,234". */
fun Number.formatCurrency(): String =
    NumberFormat.getCurrencyInstance(Locale.US).apply { maximumFractionDigits = 0 }.format(this)
