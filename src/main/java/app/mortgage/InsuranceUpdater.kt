package app.mortgage

internal class InsuranceUpdater(private val receiver: MortgageCalculatorViewModel2) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        with(receiver) {
            (p1?.let { c.e.a.a.d.o.s.S0(it) }
                    ?.toIntOrNull() ?: 0)
                    .also {
                        if (insuranceAmount != it) {
                            insuranceAmount = it
                            requestCalculation()
                        }
                    }
        }
    }
}
