package app.home.improvement.value

import app.util.formatCurrency

/**
 * Represents the current estimated value as well as the
 * potential best value for a property.
 */
class HomeValueModel(
    val currentValue: Int,
    val potentialValue: Int
) {
    /**
     * Describes the valuation: the peak-value message when the current and
     * potential values are the same, otherwise the potential value.
     */
    fun describe(): String = if (currentValue == potentialValue) {
        "Your home is currently valued at ${currentValue.formatCurrency()}, which is the peak value " +
            "it will currently reach in your area."
    } else {
        "Your home has the potential to reach ${potentialValue.formatCurrency()} with some updates."
    }
}
