/*
 * Turns typed search text into rows of address results and reports which address was picked. Text
 * in searchTextSubject is debounced and logs one analytics event the first time it is non-empty.
 * It is then switch-mapped to a place search near the last known location. Each row's click claims
 * the home, emits its numeric id on addressSelected and logs a selection event. Failed searches
 * become an empty list, and results arrive on the main thread. The services are injected lazily
 * through Koin.
 */
package app.onboarding.addresssearch

import androidx.databinding.BaseObservable
import app.adapter.ListItem
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import app.di.HomeDataService
import app.map.LocationProvider
import app.placesearch.PlaceRepository
import app.rx.observeOnMainThread
import app.search.noresult.NoResultItem
import app.search.result.ResultItem
import com.veldavan.dal.search.AddressSearchResult
import com.veldavan.dal.search.NoResultsSearchResult
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.util.concurrent.TimeUnit

class AddressSearchViewModel(
        var focusChangeCallback: ((Boolean) -> Unit)? = null
) : BaseObservable(), ListItem, KoinComponent {
    private val placeSearchFactory: PlaceRepository by inject()
    private val homeOwnerService: HomeDataService by inject()
    private val analyticsUtility: AnalyticsUtility by inject()
    private val locationService: LocationProvider by inject()

    /**
     * Keeps the typed-address event to at most once per view model, even if the text is cleared
     * and typed again.
     */
    private var loggedSearch = false
    /**
     * The empty default gives each subscriber a value at once. SearchClearClickListener reads the
     * current value from here.
     */
    val searchTextSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    val searchText = searchTextSubject.hide()

    /**
     * This is a cold chain, so each subscriber gets its own debounce and searches. Only text that
     * stays unchanged for 300 ms is searched, and switchMap drops an older query's results once a
     * newer query arrives.
     */
    val viewModelResults : Observable<List<ListItem>> =
            searchTextSubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .doOnNext {
                    // The empty default never passes this check, so the event fires on the first
                    // non-empty debounced text.
                    if (it.isNotEmpty() && !loggedSearch) {
                        loggedSearch = true
                        analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickOwnerClaimTypeAddress,
                            AnalyticsTracker.EventCategory.Homeowner)
                    }
                }
                .switchMap { searchText -> fetchViewModels(searchText) }
                .onErrorResumeNext(Observable.just(listOf()))
                .observeOnMainThread()

    val addressSelectedSubject = PublishSubject.create<Long>()
    val addressSelected = addressSelectedSubject.hide()

    /**
     * Equality by identity, with contents always equal, makes an adapter treat this row as
     * unchanged for as long as it is the same object.
     */
    override fun areItemsTheSame(other: ListItem) = other == this
    override fun areContentsTheSame(other: ListItem) = true

    /**
     * Only addresses with a coordinate become rows, and a null address list yields no rows. With
     * no rows and a query longer than two characters, one no-result row is added: "ab" gives an
     * empty list, "abc" gives one NoResultItem. Errors return an empty list.
     */
    private fun fetchViewModels(query: String): Observable<List<ListItem>> {
        // When there is no last location, null coordinates are passed to the search.
        val location = locationService.lastLocation()
        return placeSearchFactory.searchPlace(
            query, location?.latitude?.toFloat(),
            location?.longitude?.toFloat()
        )
            .toObservable()
            .map { placeSearchResults ->
                (placeSearchResults.addresses?.filter { it.getCoordinate() != null }?.map { resultAddress ->
                    ResultItem(
                            AddressSearchResult(
                                    id = resultAddress.id,
                                    displayText = resultAddress.fields.fullLine,
                                    coordinate = resultAddress.getCoordinate())
                    ) {
                        // An id that is not numeric makes the click do nothing: no claim, no
                        // emission and no event.
                        val longId = resultAddress.id.toLongOrNull()
                        if (longId != null) {
                            // The claim is requested before the id reaches addressSelected
                            // subscribers.
                            homeOwnerService.claimHome(longId)

                            addressSelectedSubject.onNext(longId)

                            analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickOwnerClaimSelectAddress,
                                AnalyticsTracker.EventCategory.Homeowner)
                        }
                    }
                }?.toMutableList<ListItem>() ?: mutableListOf())
                    .apply {
                        if (isEmpty() && query.length > 2) {
                            add(NoResultItem(NoResultsSearchResult("No results found")))
                        }
                    }
                    .toList()
            }.onErrorReturn { listOf() }
    }
}
