package app.analytics

import app.di.HomeDataService

class HomeOwnerAnalyticsFactory(private val scope: v.a.c.a.a) : (v.a.a.e.a) -> HomeOwnerAnalytics {
    override fun invoke(parameters: v.a.a.e.a): HomeOwnerAnalytics {
        val analyticsUtility = scope.f.a.c(v.a.a.a.g("", AnalyticsUtility::class, null, v.a.a.e.b.c)) as AnalyticsUtility
        val homeOwnerRepository = scope.f.a.c(v.a.a.a.g("", HomeDataService::class, null, v.a.a.e.b.c)) as HomeDataService
        return HomeOwnerAnalytics(analyticsUtility, homeOwnerRepository)
    }
}
