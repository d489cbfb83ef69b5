/*
 * Acts as a function that resolves an AnalyticsUtility from the Koin instance behind scope on each
 * call, forwarding the caller's parameter block.
 */
package app.nearby.view

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.analytics.AnalyticsUtility

class AnalyticsServiceProvider(val scope: KoinComponent, val name: String, qualifier: Qualifier?, val block: ParametersDefinition?) : () -> AnalyticsUtility {
    // The qualifier is always looked up as null
    val parameters: Qualifier? = null

    override fun invoke(): AnalyticsUtility {
        return scope.getKoin().get(AnalyticsUtility::class, parameters, block)
    }
}
