/*
 * Resolves the mortgage calculation repository from the owner's Koin container, as a function
 * object that can be handed to lazy.
 */
package app.refinance.calculator.mortgage

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.mortgage.calc.MortgageCalculator as MortgageCalculationRepository

class CalculatorRepositoryProvider(
    private val owner: KoinComponent,
    private val name: String,
    qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MortgageCalculationRepository {
    // The qualifier is not passed on; the lookup is always made without one
    private val qualifier: Qualifier? = null

    /**
     * Each call performs a fresh container lookup and casts the result. Used through lazy, this
     * lookup happens once.
     */
    override fun invoke(): MortgageCalculationRepository =
        owner.getKoin().get(MortgageCalculationRepository::class, qualifier, parameters) as MortgageCalculationRepository
}
