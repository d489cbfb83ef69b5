package app.propertydetails

import app.analytics.AnalyticsUtility
import v.a.a.a.g
import v.a.f.a

class AnalyticsUtilityFactory(private val koinComponent: a,
                              private val name: String,
                              qualifier: v.a.a.h.a?,
                              private val function: () -> Any?)
    : () -> AnalyticsUtility {
    override fun invoke(): AnalyticsUtility {
        val koin = koinComponent.getKoin()
        return koin.a.c(g(name, AnalyticsUtility::class, null, function))
    }
}
