package app.util

/**
 * The decimal number typed in a text, without what is not part of it: "4.5%" -> "4.5", "$1,200.50" -> "1200.50".
 * Only the first decimal point is kept.
 */
fun String.formatDecimal(): String {
    val kept = filter { it.isDigit() || it == '.' }
    val point = kept.indexOf('.')
    return if (point < 0) kept else kept.substring(0, point + 1) + kept.substring(point + 1).replace(".", "")
}

/** The digits of a text only, e.g. "$1,234" -> "1234" (the R8-merged helper `c.e.a.a.d.o.s.S0`). */
fun digitsOnly(text: String): String = text.filter { it.isDigit() }
