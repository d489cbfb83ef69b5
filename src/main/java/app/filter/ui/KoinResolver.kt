package app.filter.ui

import app.analytics.AnalyticsUtility
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope
import org.koin.standalone.KoinComponent
import org.koin.standalone.get

/**
 * Resolves AnalyticsUtility by name from Koin and repeats the lookup on each invoke.
 */
class KoinResolver(
    private val koinComponent: KoinComponent,
    private val name: String,
    scope: Scope?,
    private val parameters: ParameterDefinition
) : () -> AnalyticsUtility {
    // The given scope is not used; the lookup always runs without one.
    override fun invoke(): AnalyticsUtility {
        return koinComponent.get<AnalyticsUtility>(name, null, parameters)
    }
}
