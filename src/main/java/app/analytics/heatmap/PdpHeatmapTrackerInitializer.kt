package app.analytics.heatmap

import app.analytics.AnalyticsUtility
import v.a.a.a.g

// Resolves the analytics utility from the dependency container
class PdpHeatmapTrackerInitializer(
    private val koinComponent: v.a.f.a
) : () -> AnalyticsUtility {

    override fun invoke(): AnalyticsUtility = with(koinComponent) {
        val koin = getKoin()

        val name: String = ""
        val parameters = v.a.a.e.b.c

        koin.a.c(g(name, AnalyticsUtility::class, null, parameters)) as AnalyticsUtility
    }
}
