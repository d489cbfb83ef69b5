package app.mortgage

class CalculationFailHandler(
        private val receiver: MortgageCalculatorViewModel,
    ) : (Throwable) -> Unit {

        override fun invoke(ex: Throwable) {

            receiver.onCalculationFail(ex)
    }
}
