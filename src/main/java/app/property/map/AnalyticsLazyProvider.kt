/*
 * Supplies the initializer for a Kotlin lazy delegate: on first read it resolves AnalyticsUtility
 * from Koin, from the given scope when non-null or else from the owner's container.
 */
package app.property.map

import app.analytics.AnalyticsUtility
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Resolves the [AnalyticsUtility] instance from the owner's Koin container on first access.
 */
class AnalyticsLazyProvider(
        val owner: KoinComponent,
        val qualifier: String,
        val parameters: Scope?,
        val definition: ParametersDefinition
) : () -> AnalyticsUtility {
    override fun invoke(): AnalyticsUtility {
        // An empty string selects the unqualified definition rather than a named one.
        val name = qualifier.takeIf { it.isNotEmpty() }?.let { named(it) }
        return parameters?.get<AnalyticsUtility>(AnalyticsUtility::class, name, definition)
                ?: owner.getKoin().get<AnalyticsUtility>(AnalyticsUtility::class, name, definition)
    }
}
