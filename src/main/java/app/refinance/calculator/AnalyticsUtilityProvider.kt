package app.refinance.calculator

import app.analytics.AnalyticsUtility

class AnalyticsUtilityProvider(
    private val owner: v.a.f.a,
    private val name: String,
    qualifier: v.a.a.h.a?,
    private val parameters: Function0<*>
) : () -> AnalyticsUtility {
    // The qualifier is not passed on; the lookup is always made without one
    private val qualifier: v.a.a.h.a? = null

    override fun invoke(): AnalyticsUtility =
        owner.getKoin().a.c(v.a.a.a.g(name, AnalyticsUtility::class, qualifier, parameters)) as AnalyticsUtility
}
