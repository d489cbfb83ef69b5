package app.property.forecast

import app.ui.util.percentValue
import app.util.formatCurrency

/**
 * Represents one year item in the forecast data
 */
data class PropertyForecastYearItem(val yearOffset: Int, val yearString: String, val price: Int, val percentage: Float) {
  /**
   * Formats the price to a readable string price.
   *
   * @see [price]
   *
   * @return the [String] representation of the price.
   */
  fun formatPrice(): String = price.formatCurrency()

  /**
   * Zero counts as non-negative here and gets "+".
   */
  fun formatPercentage(): String = buildString {
    append(if (percentage < 0) {
        ""
    } else {
        "+"
    })
    append(percentage.percentValue(1))
  }

  /**
   * For example, 1 gives "In 1 Year" and 3 gives "In 3 Years". Zero and negative offsets stay
   * singular.
   */
  fun formatYearLabel(): String = buildString {
    append("In ")
    append(yearOffset)
    append(" Year")
    if (yearOffset > 1) append("s")
  }
}
