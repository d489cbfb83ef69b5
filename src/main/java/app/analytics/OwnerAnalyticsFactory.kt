package app.analytics

import app.auth.session.LoginStatusService

class OwnerAnalyticsFactory(private val scope: v.a.c.a.a) : (v.a.a.e.a) -> LoginAnalyticsTracker {
    override fun invoke(parameters: v.a.a.e.a): LoginAnalyticsTracker {
        val analyticsUtility = scope.f.a.c(v.a.a.a.g("", AnalyticsUtility::class, null, v.a.a.e.b.c)) as AnalyticsUtility
        val loginService = scope.f.a.c(v.a.a.a.g("", LoginStatusService::class, null, v.a.a.e.b.c)) as LoginStatusService
        return LoginAnalyticsTracker(analyticsUtility, loginService)
    }
}
