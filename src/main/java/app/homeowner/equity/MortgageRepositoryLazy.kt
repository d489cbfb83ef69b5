/*
 * Resolves the mortgage calculator from the given component's Koin container on each invocation,
 * passing the optional qualifier and parameters. The view model wraps it in lazy, so resolution
 * runs once, on first access.
 */
package app.homeowner.equity

import app.mortgage.calc.MortgageCalculator as MortgageCalculationRepository
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class MortgageRepositoryLazy(
    private val component: KoinComponent,
    private val name: String,
    private val scope: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MortgageCalculationRepository {
    override fun invoke(): MortgageCalculationRepository = component.getKoin().get(MortgageCalculationRepository::class, scope, parameters)
}
