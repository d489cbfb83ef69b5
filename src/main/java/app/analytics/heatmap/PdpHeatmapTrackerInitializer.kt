package app.analytics.heatmap

import app.analytics.AnalyticsUtility
import org.koin.core.KoinComponent

// Resolves the analytics utility from the dependency container
class PdpHeatmapTrackerInitializer(
    private val koinComponent: KoinComponent
) : () -> AnalyticsUtility {

    /**
     * Called once by lazy, on the first event logged by PdpHeatmapTracker.
     */
    override fun invoke(): AnalyticsUtility = with(koinComponent) {
        val koin = getKoin()

        koin.get<AnalyticsUtility>()
    }
}
