/*
 * Koin factory that resolves the AnalyticsUtility and HomeDataService from its scope and builds a
 * HomeOwnerAnalytics, which subscribes to home data as soon as it is constructed.
 */
package app.analytics

import app.di.HomeDataService

class HomeOwnerAnalyticsFactory(private val scope: org.koin.core.scope.Scope) : (org.koin.core.parameter.DefinitionParameters) -> HomeOwnerAnalytics {
    override fun invoke(parameters: org.koin.core.parameter.DefinitionParameters): HomeOwnerAnalytics {
        val analyticsUtility = scope.get<AnalyticsUtility>()
        val homeOwnerRepository = scope.get<HomeDataService>()
        return HomeOwnerAnalytics(analyticsUtility, homeOwnerRepository)
    }
}
