/*
 * Decides when the no-coverage banner should show and carries banner taps to the layer. Filter
 * readiness and the coverage stream feed combineLatest, and the map-attached and tap-suppressed
 * flags are checked inside it. The layer sets those flags, so changing one takes effect only when
 * a source emits again.
 */
package app.map.coverage

import app.analytics.AnalyticsUtility
import app.analytics.AnalyticsTracker.EventCategory.NoMls
import app.analytics.AnalyticsTracker.EventName.NoMlsToastSelect
import app.filter.cache.FilterRepository
import app.place.coverage.FullCoverageMapper
import app.place.coverage.PlaceCoverageManager
import app.rx.observeOnMainObservable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import org.koin.core.KoinComponent
import org.koin.core.inject

class MlsCoverageViewModel : androidx.databinding.BaseObservable(), KoinComponent {

    val coverageManager: PlaceCoverageManager by inject()
    private val mapFiltersProvider: FilterRepository by inject()
    private val analyticsUtility: AnalyticsUtility by inject()

    // Whether map is attached
    var mapAttached = false
    // Hide message on user interaction
    var suppressed = false
    // Last coverage state, used to detect when coverage becomes available
    private var hadCoverage = false

    private val tapSubject = PublishSubject.create<Unit>()

    // Emits user taps
    val taps: Observable<Unit> = tapSubject.hide()

    // Emits on selected place change
    val selectedPlace: Observable<String> = coverageManager.selectedPlace

    /**
     * Emits only after both sources have emitted once, then on every emission from either.
     * mapAttached and suppressed are read only at those moments.
     */
    val shouldShow: Observable<Boolean> = Observable.combineLatest(mapFiltersProvider.observeReady().observeOnMainObservable(),
            coverageManager.coverageSubject.hide()
                    .map(FullCoverageMapper)
                    .observeOnMainObservable().doOnNext { currentCoverage ->
                if (!hadCoverage && currentCoverage) {
                    if (suppressed) {
                        suppressed = false // Reset when coverage becomes available
                    }
                }
                hadCoverage = currentCoverage
            },
            BiFunction { hasForSale: Boolean, hasCoverage: Boolean ->
                hasForSale and !hasCoverage and !mapAttached and !suppressed
            })
            .observeOnMainObservable()

    fun tapOffLimitsView() {
        analyticsUtility.logEvent(NoMlsToastSelect, NoMls)
        // Sends the prompt request before the tap event that makes the layer hide the banner.
        coverageManager.showSimpleCoveragePromptSubject.onNext(Unit)
        tapSubject.onNext(Unit)
    }
}
