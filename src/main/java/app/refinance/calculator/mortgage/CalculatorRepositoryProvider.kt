package app.refinance.calculator.mortgage

import com.veldavan.dal.network.services.mortgage.MortgageCalculationRepository

class CalculatorRepositoryProvider(
    private val owner: v.a.f.a,
    private val name: String,
    qualifier: v.a.a.h.a?,
    private val parameters: Function0<*>
) : () -> MortgageCalculationRepository {
    // The qualifier is not passed on; the lookup is always made without one
    private val qualifier: v.a.a.h.a? = null

    override fun invoke(): MortgageCalculationRepository =
        owner.getKoin().a.c(v.a.a.a.g(name, MortgageCalculationRepository::class, qualifier, parameters)) as MortgageCalculationRepository
}
