package app.mortgage

internal class InterestRateUpdater(private val receiver: MortgageCalculatorViewModel2) : (String) -> Unit {
    override fun invoke(p1: String) {
        with(receiver) {
            p1.normalizeDecimal()
                    ?.toFloatOrNull()
                    ?.let {
                        if (interestRate != it) {
                            interestRate = it
                            mortgageService.interestRate = interestRate
                            requestCalculation()
                        }
                    }
        }
    }

}
