/*
 * Turns typed search text into address suggestions and reports which one the user picks, while
 * also loading the property for the given id. Text pushed into searchTextSubject is debounced and
 * each new query replaces the previous search. The results are filtered and wrapped as ResultItems
 * whose click emits on addressSelected. Failures are logged through ErrorLogFunction and replaced
 * with an empty list or the no-result item.
 */
package app.commute.search

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.adapter.ListItem
import app.base.BaseViewModel
import app.rx.disposedBy
import app.rx.observeOnMainObservable
import app.rx.observeOnMainSingle
import app.search.noresult.NoResultItem
import app.search.result.ResultItem
import com.veldavan.dal.network.services.externalAddress.ExternalAddress
import com.veldavan.dal.network.services.externalAddress.ExternalAddressRepository
import app.property.lookup.CachedPropertyRepository
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.dal.search.AddressSearchResult
import com.veldavan.dal.search.NoResultsSearchResult
import com.veldavan.veldavan.R
import app.analytics.AnalyticsUtility
import app.analytics.AnalyticsTracker.EventName
import app.analytics.AnalyticsTracker.EventCategory
import app.map.LocationProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.util.concurrent.TimeUnit

class AddressSearchViewModel(val propertyId: Long) : BaseViewModel(), KoinComponent
{

    private val externalAddressRepository: ExternalAddressRepository by inject()
    private val locationService: LocationProvider by inject()
    private val propertyFactory: CachedPropertyRepository by inject()
    private val resources: Resources by inject()
    private val analyticsUtility: AnalyticsUtility by inject()

    // Starts with an empty query, so a subscriber at once gets an empty suggestion list.
    var searchTextSubject = BehaviorSubject.createDefault("")
    val searchText: Observable<String> = searchTextSubject.hide()
    // Only text left unchanged for 300 ms is searched, and switchMap drops a search still running
    // when a newer query arrives.
    val suggestions: Observable<List<ListItem>> = searchTextSubject
        .debounce(300, TimeUnit.MILLISECONDS)
        .switchMap { fetchViewModels(it) }
        .doOnError(ErrorLogFunction)
        .onErrorResumeNext(Observable.just(listOf()))
        .observeOnMainObservable()

    // Fed by the click handlers built in convertToViewModels.
    var addressSelectedSubject = PublishSubject.create<ExternalAddress>()
    val addressSelected = addressSelectedSubject.hide()

    private val compositeDisposable = CompositeDisposable()
    var property: Property? = null
        private set
    // Built once when the view model is created and reused for every empty or failed search.
    private val noResultViewModel = NoResultItem(NoResultsSearchResult(resources.getString(R.string.commute_no_results)))

    init {
        propertyFactory
            .findById(propertyId)
            .observeOnMainSingle()
            .subscribe({
                // Assigned on the main thread before bindings are notified.
                property = it
                // data-binding field id
                notifyPropertyChanged(266)
            }, ErrorLogFunction)
            .disposedBy(compositeDisposable)
    }

    private fun fetchViewModels(query: String): Observable<List<ListItem>>
    {
        // An empty query returns an empty list without calling the repository.
        if (query.isEmpty()) {
            return Observable.just(listOf())
        }

        // With no known location, null coordinates are passed to the search.
        val location = locationService.lastLocation()
        return externalAddressRepository
            .search(query, location?.latitude?.toFloat(), location?.longitude?.toFloat())
            .toObservable()
            .observeOnMainObservable()
            .map { convertToViewModels(it ?: listOf(), query) }
            .doOnError(ErrorLogFunction)
            .onErrorReturn { listOf(noResultViewModel) }
    }

    class AddressSearchViewModelFactory(val propertyId: Long) : ViewModelProvider.Factory
    {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = AddressSearchViewModel(propertyId) as T
    }

    private fun convertToViewModels(externalAddresses: List<ExternalAddress>, searchTerm: String): List<ListItem>
    {
        // Addresses missing coordinates or a description are dropped before items are built.
        val addrsWithCoordinates = externalAddresses.filter { it.coordinates != null && it.description != null }

        val items = ArrayList<ListItem>(addrsWithCoordinates.size)
        addrsWithCoordinates.forEach { externalAddress ->
            val result = AddressSearchResult(
                    id = "",
                    displayText = externalAddress.description ?: "",
                    coordinate = externalAddress.coordinates?.let { Pair(it.latitude, it.longitude) }
            )
            // A click emits this address and logs the selection event.
            items.add(ResultItem(result) {
                addressSelectedSubject.onNext(externalAddress)
                analyticsUtility.logEvent(EventName.ClickPropDetailsCommuteSelectAddress, EventCategory.PropertyDetails)
            })
        }

        // With no usable addresses, "ab" gives an empty list, while "abc" shows the no-result
        // item.
        if (items.isEmpty() && searchTerm.length > 2) {
            items += noResultViewModel
        }
        return items.toList()
    }
}
