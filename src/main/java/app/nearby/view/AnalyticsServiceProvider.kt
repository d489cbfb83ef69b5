package app.nearby.view

import app.analytics.AnalyticsUtility

class AnalyticsServiceProvider(val scope: v.a.f.a, val name: String, qualifier: v.a.a.h.a?, val block: () -> AnalyticsUtility) : () -> AnalyticsUtility {
    // The qualifier is always looked up as null
    val parameters: v.a.a.h.a? = null

    override fun invoke(): AnalyticsUtility {
        return scope.koin.a.c(v.a.a.a.g(name, AnalyticsUtility::class, parameters, block))
    }
}
