/*
 * Supplies a new locale-default number formatter that shows no fractional digits.
 */
package app.histogram

import java.text.NumberFormat

object IntegerFormatterProvider : () -> NumberFormat {
    override fun invoke(): NumberFormat {
        val instance = NumberFormat.getInstance()
        instance.maximumFractionDigits = 0

        return instance
    }
}
