/*
 * Parses tax text to an Int and requests a calculation only when propertyTaxAmount changes.
 */
package app.mortgage

import app.util.digitsOnly

class UpdateTaxesHandler(private val receiver: MortgageCalculatorViewModel2) : (String?) -> Unit {

    override fun invoke(amount: String?) {
        // Null text, or digits too long for Int such as 99999999999, yield 0.
        val numericAmount = amount?.let { digitsOnly(it) }?.toIntOrNull() ?: 0
        if (receiver.propertyTaxAmount != numericAmount) {
            receiver.propertyTaxAmount = numericAmount
            receiver.requestCalculation()
        }
    }

}
