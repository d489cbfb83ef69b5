/*
 * Supplies an AnalyticsUtility for a Kotlin lazy delegate by asking the given component's Koin
 * container, with the optional qualifier and parameters, each time it is invoked.
 */
package app.homeowner.equity

import app.analytics.AnalyticsUtility
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class AnalyticsUtilityLazy(
    private val component: KoinComponent,
    private val name: String,
    private val scope: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AnalyticsUtility {
    override fun invoke(): AnalyticsUtility = component.getKoin().get(AnalyticsUtility::class, scope, parameters)
}
