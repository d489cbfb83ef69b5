package app.mortgage

internal class DownPaymentDollarUpdater (private val receiver: MortgageCalculatorViewModel2) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        with(receiver) {
            (p1?.let { c.e.a.a.d.o.s.S0(it) }
                    ?.toIntOrNull() ?: 0)
                    .run {
                        if (downPaymentPercent != this) {
                            downPaymentPercent = this
                            mortgageService.downPayment = downPaymentPercent
                            loanAmount = mortgageService.calculatePercent(downPaymentPercent, listPrice)
                            notifyFieldChanged(77)
                            requestCalculation()
                        }
                    }
        }
    }

}
