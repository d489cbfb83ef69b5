package app.search

import app.analytics.AnalyticsUtility
import app.common.modules.coordinator.CoordinatorServiceType
import c.e.a.a.d.o.s
import core.rx.observeOnMainObservable
import core.rx.subscribeOnIoObservable
import map.LocationProvider
import r0.p.ViewModel
import s0.a.c0.CompositeDisposable
import s0.a.l0.BehaviorSubject
import v.a.f.KoinComponent
import v.a.f.inject
import v0.a.Timber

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
        s.Y(
            coordinatorService.observeSearchLabel()
                .subscribeOnIoObservable()
                .observeOnMainObservable()
                .subscribe(
                    {
                        val value = it.value
                        if (value != null) {
                            setState(SearchBarState.Text(value))
                        } else {
                            setState(SearchBarState.Closed())
                        }
                    },
                    Timber::e
                ),
            disposables
        )

        s.Y(
            locationProvider
                .observeLocation()
                .flatMapSingle {
                    locationProvider.nameFromLocation(it)
                }
                .observeOnMainObservable()
                .subscribe({ label ->
                    setState(SearchBarState.Text(label.name))
                }, Timber::e),
            disposables
        )
    }

    override fun onCleared() {
        disposables.e()
    }

    fun closeIfOpen() {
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

    fun currentState() = searchBarStateSubject.value ?: SearchBarState.Closed()

    fun searchBarState() = searchBarStateSubject.distinctUntilChanged()

    fun setState(newState: SearchBarState) {
        if (searchBarStateSubject.value == newState) {
            return
        }
        searchBarStateSubject.onNext(newState)
    }
}
