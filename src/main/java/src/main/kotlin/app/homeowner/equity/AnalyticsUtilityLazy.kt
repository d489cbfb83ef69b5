package app.homeowner.equity

import app.analytics.AnalyticsUtility

internal class AnalyticsUtilityLazy(
    private val component: v.a.f.a,
    private val name: String,
    private val scope: v.a.a.h.a?,
    private val parameters: Function0<*>
) : () -> AnalyticsUtility {
    override fun invoke() = component.getKoin().a.c(
        v.a.a.a.g(name, AnalyticsUtility::class, scope, parameters)
    ) as AnalyticsUtility
}
