/*
 * Parses edited home price text and, when the price changed, stores it and refreshes the down
 * payment and the calculation.
 */
package app.mortgage

import app.util.digitsOnly

internal class HomePriceUpdater(private val receiver: MortgageCalculatorViewModel2) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        // Null, digitless or out-of-range input becomes 0.
        val price = p1?.let { digitsOnly(it) }?.toIntOrNull() ?: 0
        if (receiver.listPrice != price) {
            receiver.listPrice = price
            // listPrice is assigned first, so both following calls read the new price.
            receiver.updateDownPayment()
            receiver.requestCalculation()
        }
    }
}
