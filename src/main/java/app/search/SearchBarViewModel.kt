/*
 * Keeps the search bar state in a subject that starts as Closed. The search model's label stream
 * and the location stream both feed it from init. Every change passes through setState, which
 * drops a state equal to the current one. All subscriptions share one CompositeDisposable, which
 * is released in onCleared.
 */
package app.search

import app.analytics.AnalyticsUtility
import app.map.search.SearchModel as CoordinatorServiceType
import app.rx.disposedBy
import app.rx.observeOnMainObservable
import app.rx.subscribeOnIoObservable
import app.map.LocationProvider
import app.map.nameFromLocation
import app.map.observeLocation
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

/**
 * Handles the state of the SearchBar
 */
class SearchBarViewModel : ViewModel(), KoinComponent {
    private val disposables = CompositeDisposable()
    private val coordinatorService: CoordinatorServiceType by inject()
    private val locationProvider: LocationProvider by inject()
    private val analytics: AnalyticsUtility by inject()

    private val searchBarStateSubject: BehaviorSubject<SearchBarState> = BehaviorSubject
        .createDefault<SearchBarState>(SearchBarState.Closed())

    init {
        coordinatorService.observeSearchLabel()
                .subscribeOnIoObservable()
                .observeOnMainObservable()
                .subscribe(
                    {
                        val value = it.value
                        if (value != null) {
                            // A present label shows as Text, and a missing label closes the bar.
                            setState(SearchBarState.Text(value))
                        } else {
                            setState(SearchBarState.Closed())
                        }
                    },
                    Timber::e
                ).disposedBy(disposables)

        locationProvider
                .observeLocation()
                .flatMapSingle {
                    locationProvider.nameFromLocation(it)
                }
                .observeOnMainObservable()
                .subscribe({ label ->
                    setState(SearchBarState.Text(label.name))
                }, Timber::e).disposedBy(disposables)
    }

    override fun onCleared() {
        disposables.dispose()
    }

    fun closeIfOpen() {
        // Only Open moves to Closed; Text and Closed are left as they are.
        when (currentState()) {
            is SearchBarState.Open -> {
                setState(SearchBarState.Closed())
            }
            is SearchBarState.Closed -> {
            }
            is SearchBarState.Text -> {
            }
        }
    }

    // Empties the bar's text and closes it
    fun clearSearchBar() {
        // Observers first see the text emptied and then see Closed. If the state is already empty
        // Text, only Closed is emitted.
        setState(SearchBarState.Text(""))
        setState(SearchBarState.Closed())
    }

    fun currentState() = searchBarStateSubject.value ?: SearchBarState.Closed()

    fun searchBarState() = searchBarStateSubject.distinctUntilChanged()

    fun setState(newState: SearchBarState) {
        // This uses SearchBarState equality, so Open after Open, or Text with the same string,
        // emits nothing.
        if (searchBarStateSubject.value == newState) {
            return
        }
        searchBarStateSubject.onNext(newState)
    }
}
