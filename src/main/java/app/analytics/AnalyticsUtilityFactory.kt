/*
 * Koin factory that takes the Context from its scope and wraps it in a new AnalyticsTracker; the
 * definition parameters go unused.
 */
package app.analytics

import android.content.Context

class AnalyticsUtilityFactory(private val scope: org.koin.core.scope.Scope) : (org.koin.core.parameter.DefinitionParameters) -> AnalyticsTracker {
    override fun invoke(parameters: org.koin.core.parameter.DefinitionParameters): AnalyticsTracker {
        val context = scope.get<Context>()
        return AnalyticsTracker(context)
    }
}
