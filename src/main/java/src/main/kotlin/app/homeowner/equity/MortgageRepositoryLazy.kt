package app.homeowner.equity

import com.veldavan.dal.network.services.mortgage.MortgageCalculationRepository

internal class MortgageRepositoryLazy(
    private val component: v.a.f.a,
    private val name: String,
    private val scope: v.a.a.h.a?,
    private val parameters: Function0<*>
) : () -> MortgageCalculationRepository {
    override fun invoke() = component.getKoin().a.c(
        v.a.a.a.g(name, MortgageCalculationRepository::class, scope, parameters)
    ) as MortgageCalculationRepository
}
