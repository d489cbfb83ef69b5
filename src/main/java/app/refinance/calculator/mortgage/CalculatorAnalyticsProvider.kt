package app.refinance.calculator.mortgage

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.analytics.AnalyticsUtility

/**
 * Resolves AnalyticsUtility from the owner's Koin container on every invoke. Wrapping it in lazy
 * makes the lookup happen once.
 */
class CalculatorAnalyticsProvider(
    private val owner: KoinComponent,
    private val name: String,
    qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AnalyticsUtility {
    // The qualifier is not passed on; the lookup is always made without one
    private val qualifier: Qualifier? = null

    override fun invoke(): AnalyticsUtility =
        owner.getKoin().get(AnalyticsUtility::class, qualifier, parameters) as AnalyticsUtility
}
