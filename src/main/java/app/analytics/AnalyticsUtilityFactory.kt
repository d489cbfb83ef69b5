package app.analytics

import android.content.Context

class AnalyticsUtilityFactory(private val scope: v.a.c.a.a) : (v.a.a.e.a) -> AnalyticsTracker {
    override fun invoke(parameters: v.a.a.e.a): AnalyticsTracker {
        val context = scope.f.a.c(v.a.a.a.g("", Context::class, null, v.a.a.e.b.c)) as Context
        return AnalyticsTracker(context)
    }
}
