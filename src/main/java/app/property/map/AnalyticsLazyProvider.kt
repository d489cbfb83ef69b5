package app.property.map

import app.analytics.AnalyticsUtility
import v.a.a.a.g

/**
 * Resolves the [AnalyticsUtility] instance from the owner's Koin container on first access.
 */
class AnalyticsLazyProvider(
        val owner: v.a.f.a,
        val qualifier: String,
        val parameters: v.a.a.h.a?,
        val definition: () -> Any?
) : () -> AnalyticsUtility {
    override fun invoke() = owner.getKoin().a.c(g(qualifier, AnalyticsUtility::class, parameters, definition)) as AnalyticsUtility
}
