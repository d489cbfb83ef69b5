package app.mortgage

import c.e.a.a.d.o.s

class UpdateTaxesHandler(private val receiver: MortgageCalculatorViewModel) : (String?) -> Unit {

    override fun invoke(amount: String?) {
        val numericAmount = amount?.let { s.S0(it) }?.toIntOrNull() ?: 0
        if (receiver.propertyTaxAmount != numericAmount) {
            receiver.propertyTaxAmount = numericAmount
            receiver.requestCalculation()
        }
    }

}
