/*
 * Parses text from a numeric field and stores the value as loanAmount. It then derives a down
 * payment from that value and the list price, and asks for a new calculation.
 */
package app.mortgage

class DownPaymentPercentHandler(private val receiver: MortgageCalculatorViewModel2) : (String?) -> Unit {

    override fun invoke(s: String?) {

        val amount = receiver.normalizeDecimal(s)
        if (amount != null) {
            val percent = amount.toFloatOrNull()
            if (percent != null) {
                // Equal values return early, so repeated text events cause no recalculation.
                if (receiver.loanAmount != percent) {
                    receiver.loanAmount = percent
                    // loanAmount is set first because calculateAmount reads it back from the view
                    // model.
                    val downPaymentAmount =
                        receiver.mortgageCalculationService.calculateAmount(receiver.loanAmount, receiver.listPrice)
                    receiver.mortgageCalculationService.downPayment = downPaymentAmount
                    receiver.updateDownPayment()
                    receiver.requestCalculation()
                }
            }
        }
    }
}
