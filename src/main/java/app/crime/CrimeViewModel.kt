/*
 * Holds crime percentiles for one property's details screen and exposes them as Rx subjects for
 * the selected tab. The property is fetched once from the repository at construction.
 * updateCrimeStats then picks the all, property or violent stats, pushes county and national
 * summaries or a no-data flag, and logs the tab's analytics event. Until the lookup emits, the
 * property is null and every update reports no data.
 */
package app.crime

import android.text.SpannableString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.BaseViewModel
import app.ui.trend.CrimeWidgetInfo
import app.rx.disposedBy
import app.property.lookup.CachedPropertyRepository
import com.veldavan.dal.network.services.propertyService.models.CrimeStats
import com.veldavan.dal.network.services.propertyService.models.Property
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class CrimeViewModel(propertyId: Long) : BaseViewModel(), KoinComponent {

    val summaryBuilder = CrimeSummaryBuilder()
    private val propertyRepository by inject<CachedPropertyRepository>()
    private var property: Property? = null
    private val analyticsUtility by inject<AnalyticsUtility>()
    private val noDataSubject = BehaviorSubject.createDefault(false)
    val noDataObservable: Observable<Boolean> = noDataSubject
    /**
     * Both stat subjects start with an empty placeholder so subscribers receive a value before the
     * first update.
     */
    val countyStatSubject = BehaviorSubject.createDefault(CrimeWidgetInfo("", 0f, SpannableString("")))
    val nationalStatSubject = BehaviorSubject.createDefault(CrimeWidgetInfo("", 0f, SpannableString("")))

    private val compositeDisposable = CompositeDisposable()

    init {
        // Stores each emitted property; errors are only logged, leaving the property null.
        propertyRepository.findById(propertyId).subscribe({ property = it }, { Timber.e(it) })
            .disposedBy(compositeDisposable)
    }

    /**
     * Disposing ends the repository subscription so a late emission no longer writes the property.
     */
    override fun dispose() {
        compositeDisposable.dispose()
    }

    fun updateCrimeStats(selectedTabIndex: Int) {
        val crimeStats: CrimeStats?
        val event: AnalyticsTracker.EventName?

        when (selectedTabIndex) {
            // Tab indexes 0, 1 and 2 select all, property and violent crime; any other index gives
            // no stats and no event.
            0 -> {
                event = AnalyticsTracker.EventName.ClickPropDetailsAllCrime
                crimeStats = property?.block?.crime?.all
            }
            1 -> {
                event = AnalyticsTracker.EventName.ClickPropDetailsPropertyCrime
                crimeStats = property?.block?.crime?.property
            }
            2 -> {
                event = AnalyticsTracker.EventName.ClickPropDetailsViolentCrime
                crimeStats = property?.block?.crime?.violent
            }
            else -> {
                event = null
                crimeStats = null
            }
        }
        if (crimeStats != null) {
            val countyPercentile = crimeStats.countyPercentile
            val nationPercentile = crimeStats.nationPercentile
            // Missing percentiles: report no data and skip logging the event.
            if (countyPercentile == null || nationPercentile == null) {
                noDataSubject.onNext(true)
                return
            }
            noDataSubject.onNext(false)
            // A county named X becomes "X County", then "X County." once the period is added
            // below.
            val county: String = property?.county?.name?.plus(" County") ?: "this County"
            val countySummary = summaryBuilder.buildSummary(countyPercentile, "$county.")
            val nationalSummary = summaryBuilder.buildSummary(nationPercentile, "the US.")
            // Percentiles are scaled to fractions, so 75 becomes 0.75f.
            countyStatSubject.onNext(CrimeWidgetInfo("County", countyPercentile * .01f, countySummary))
            nationalStatSubject.onNext(CrimeWidgetInfo("National", nationPercentile * .01f, nationalSummary))
        } else {
            noDataSubject.onNext(true)
        }

        // This is also reached when stats are missing for a valid tab, so the event is still
        // logged then.
        event?.let { analyticsUtility.logEvent(it, AnalyticsTracker.EventCategory.PropertyDetails) }
    }

    class CrimeViewModelFactory(private val propertyId: Long) : ViewModelProvider.Factory {
        /**
         * Returns a CrimeViewModel for the stored id whatever modelClass is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CrimeViewModel(propertyId) as T
        }
    }
}
