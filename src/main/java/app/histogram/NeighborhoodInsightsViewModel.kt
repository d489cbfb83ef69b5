/*
 * Holds the insights helper for one property id. On creation it looks up the property; on success
 * it stores the property and builds the helper, and on error it logs through Timber. The nested
 * factory lets the lifecycle provider create it with that id.
 */
package app.histogram

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsUtility
import app.base.BaseViewModel
import app.property.lookup.PropertyLookupService
import app.rx.disposedBy
import com.veldavan.dal.network.services.propertyService.models.Property
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class NeighborhoodInsightsViewModel(propertyId: Long): BaseViewModel(), KoinComponent {
    val analyticsUtility: AnalyticsUtility by inject()

    val propertyRepository: PropertyLookupService by inject()

    private var property: Property? = null
    /**
     * Stays null until the lookup emits, so callers must handle its absence.
     */
    var neighborhoodInsights : NeighborhoodInsightsUtil? = null

    private val disposables = CompositeDisposable()

    val subject: BehaviorSubject<Histogram> = BehaviorSubject.create()

    val insights: Observable<Histogram> = subject

    /**
     * The subscription is added to disposables so it can be disposed along with them.
     */
    init {
        propertyRepository.findById(propertyId).subscribe({
            property = it
            neighborhoodInsights = NeighborhoodInsightsUtil(it)
        }, Timber::e).disposedBy(disposables)
    }

    @Suppress("UNCHECKED_CAST")
    class NeighborhoodInsightsViewModelFactory(private val propertyId: Long) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always returns this view model, so the cast holds only when this
         * type is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NeighborhoodInsightsViewModel(propertyId) as T
        }
    }
}
