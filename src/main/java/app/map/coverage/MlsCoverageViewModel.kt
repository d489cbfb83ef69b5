package app.map.coverage

import app.analytics.AnalyticsUtility
import app.analytics.model.AnalyticsCategory.NoMls
import app.analytics.model.AnalyticsEvent.NoMlsToastSelect
import app.filter.cache.MapFiltersProvider
import app.place.coverage.FullCoverageMapper
import app.place.coverage.MlsCoverageManager
import app.rx.observeOnMainObservable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class MlsCoverageViewModel : r0.k.a(), KoinComponent {

    val coverageManager: MlsCoverageManager by inject()
    private val mapFiltersProvider: MapFiltersProvider by inject()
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

    val shouldShow: Observable<Boolean> = Observable.combineLatest(mapFiltersProvider.observeReady().observeOnMainObservable(),
            coverageManager.hasCoverageSubject.hide()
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
        coverageManager.showSimpleCoveragePromptSubject.onNext(Unit)
        tapSubject.onNext(Unit)
    }
}
