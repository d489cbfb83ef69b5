/*
 * Turns a batch of coverage results, where each element is expected to be a list of coverage
 * areas, into the manager's county ids and one tile-coverage state pushed to the manager's
 * coverage subject.
 */
package app.place.coverage

import com.veldavan.dal.network.services.heatmap.models.MlsCoverageArea
import app.analytics.AnalyticsTracker
import io.reactivex.functions.Consumer

class CoverageListConsumer(private val manager: PlaceCoverageManager) : Consumer<Array<Any>> {
    override fun accept(t: Array<Any>) {
        // Any element that is not a list adds nothing.
        val coverageList = t.flatMap {
            it as? List<MlsCoverageArea> ?: emptyList<MlsCoverageArea>()
        }

        // Null ids are dropped and duplicates removed, keeping first-seen order.
        manager.countyIds = coverageList
            .map { it.countyId }
            .filterNotNull()
            .distinct()
            .toList()

        val hasPartialOrNone = coverageList
            .any { it.coverageType == MlsCoverageArea.CoverageType.None
                    || it.coverageType == MlsCoverageArea.CoverageType.Partial }

        val hasFull = coverageList.any { it.coverageType == MlsCoverageArea.CoverageType.Full }

        // For example, Full plus Partial areas give Partial, and only None areas give None; both
        // limited outcomes also log a screen event. An empty batch emits nothing, so the subject
        // keeps its previous value.
        if (hasFull && !hasPartialOrNone) {
            manager.coverageSubject.onNext(PlaceCoverageManager.TileCoverage.Full)
        } else if (hasFull && hasPartialOrNone) {
            manager.coverageSubject.onNext(PlaceCoverageManager.TileCoverage.Partial)
            manager.analyticsUtility.trackScreen(
                    AnalyticsTracker.AnalyticsKey.LimitedMlsKey(true))
        } else if (!hasFull && hasPartialOrNone) {
            manager.coverageSubject.onNext(PlaceCoverageManager.TileCoverage.None)
            manager.analyticsUtility.trackScreen(
                AnalyticsTracker.AnalyticsKey.LimitedMlsKey(true))
        }
    }
}
