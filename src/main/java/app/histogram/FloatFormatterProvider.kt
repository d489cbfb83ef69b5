/*
 * Supplies a new locale-default number formatter that shows at most one fractional digit.
 */
package app.histogram

import java.text.NumberFormat

typealias FloatFormatter = (Float) -> String

object FloatFormatterProvider : () -> NumberFormat {
    override fun invoke(): NumberFormat {
        val instance = NumberFormat.getInstance()
        instance.maximumFractionDigits = 1

        return instance
    }
}
