package app.saved

import android.content.res.Resources
import app.rx.disposedBy
import app.rx.observeOnMainCompletable
import app.rx.observeOnMainObservable
import app.savedsearch.SavedSearchManager as SavedSearchService
import app.watchlist.WatchlistManager as WatchlistService
import app.auth.session.LoginStatusService
import com.veldavan.veldavan.R
import app.adapter.ListItem
import c.a.a.e0.empty.EmptyItem as LoaderViewModel
import app.base.BaseViewModel
import app.analytics.AnalyticsUtility
import app.map.search.SearchModel as CoordinatorServiceType
import app.ui.state.ContentStateHolder
import app.ui.state.ErrorRetryModel
import app.propertydetails.PropertyDetailViewModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

/**
 * This is the view model for the saved homes and saved searches view. It keeps the view models of
 * the saved homes and of the saved searches and publishes the list of the current mode in an
 * observable which can be observed in the view.
 */

class HomesSearchesViewModel : BaseViewModel(), KoinComponent {

    private val watchListService: WatchlistService by inject()

    private val savedSearchService: SavedSearchService by inject()

    val coordinatorService: CoordinatorServiceType by inject()

    private val resources: Resources by inject()

    val analyticsUtility: AnalyticsUtility by inject()

    private val loginStatusService: LoginStatusService by inject()

    enum class Mode {
        HOMES,
        SEARCHES
    }

    val homesError: ErrorRetryModel
    val searchesError: ErrorRetryModel

    // The subject which stores the current view models of the saved view.
    private val viewModelsSubject: BehaviorSubject<List<ListItem>> = BehaviorSubject.createDefault(
            listOf(LoaderViewModel())
    )
    /**
     * The view first gets a single loader item, until one of the lists is published.
     */
    val viewModels: Observable<List<ListItem>> = viewModelsSubject.hide()

    // The list of home view models which are shown in the saved homes mode.
    private var homeViewModels: List<ListItem> = emptyList()

    // The list of saved searches view models which are shown in the saved search mode.
    private var searchViewModels: List<ListItem> = emptyList()

    private val disposables: CompositeDisposable = CompositeDisposable()

    @JvmField
    val contentState = ContentStateHolder()

    @JvmField
    var homesLoading = true
    @JvmField
    var searchesLoading = true
    // The current mode of the view model, HOMES by default.
    @JvmField
    var mode = Mode.HOMES
    init {
        homesError = ErrorRetryModel(resources.getString(R.string.homes_error_text)) {
            // Kept in disposables so that onCleared cancels a retry that is still running.
            refresh().subscribe({}, { Timber.e(it) }).disposedBy(disposables)
        }
        searchesError = ErrorRetryModel(resources.getString(R.string.searches_error_text)) {
            refresh().subscribe({}, { Timber.e(it) }).disposedBy(disposables)
        }

        // Changes of the user's watched homes are converted to view models here; the list is
        // published when the homes mode is shown.
        watchListService.watchlistResultSubject
                .hide()
                .observeOnMainObservable()
                .subscribe({ watchlistResult ->
                    homesLoading = false
                    // The error view is shown only when the result has an error and no bookmarks.
                    // An error that still carries bookmarks shows the list instead.
                    if (watchlistResult.error && watchlistResult.bookmarks.isEmpty()) {
                        homesError.show = true
                        updateLoaders()
                    } else {
                        // Notifies only when the flag flips back to hidden, so an ordinary update
                        // does not trigger a rebind.
                        if (homesError.show) {
                            homesError.show = false
                            updateLoaders()
                        }
                        val watchlist = watchlistResult.bookmarks.sortedWith(SortByValueComparator())
                        homeViewModels = watchlist.map { model ->
                            PropertyDetailViewModel(model.addressId)
                        }
                        // The list is always rebuilt but published only in its own mode. setMode
                        // publishes the stored list, so switching modes shows the latest one.
                        if (mode == Mode.HOMES) {
                            viewModelsSubject.onNext(homeViewModels)
                        }
                        updateContentState()
                    }
                }, {
                    homesLoading = false
                    Timber.e(it)
                    viewModelsSubject.onNext(emptyList())
                }).disposedBy(disposables)

        // Changes of the user's saved searches are converted to view models here; the list is
        // published when the searches mode is shown.
        savedSearchService.savedSearchesSubject
                .observeOnMainObservable()
                .subscribe({ savedSearchResult ->
                    searchesLoading = false
                    if (savedSearchResult.error && savedSearchResult.savedSearches.isEmpty()) {
                        searchesError.show = true
                        updateLoaders()
                    } else {
                        if (searchesError.show) {
                            searchesError.show = false
                            updateLoaders()
                        }
                        // Each item is given this view model's disposables, which onCleared
                        // disposes.
                        searchViewModels = savedSearchResult.savedSearches.map { model ->
                            SavedSearchItem(model, disposables)
                        }

                        if (mode == Mode.SEARCHES) {
                            viewModelsSubject.onNext(searchViewModels)
                        }
                        updateContentState()
                    }
                }, {
                    searchesLoading = false
                    Timber.e(it)
                }).disposedBy(disposables)
    }

    override fun onCleared() {
        disposables.dispose()
    }

    fun isHomesErrorShown(): Boolean {
        // The error shows only in its own mode, and only after the first result has cleared the
        // loading flag.
        return homesError.show && mode == Mode.HOMES && !homesLoading
    }

    fun isSearchesErrorShown(): Boolean {
        return searchesError.show && mode == Mode.SEARCHES && !searchesLoading
    }

    // Notifies the bound properties of the content state and the error views.
    fun updateLoaders() {
        // These five ids are the bound properties that depend on the error flags, the loading
        // flags and the mode. Any change to one of those has to go through here, or the bound
        // views keep stale values.
        notifyPropertyChanged(234)
        notifyPropertyChanged(237)
        notifyPropertyChanged(233)
        notifyPropertyChanged(230)
        notifyPropertyChanged(236)
    }

    // Refreshes the list of the current mode.
    fun refresh(): Completable {
        // Only the current mode is refreshed. The retry actions call this, so they act on
        // whichever mode is shown when tapped.
        return if (mode == Mode.HOMES) {
            // The in-progress flag is reset on both completion and error, so the retry view never
            // stays busy.
            watchListService
                    .sync()
                    .observeOnMainCompletable()
                    .doOnComplete { homesError.setInProgress(false) }
                    .doOnError { homesError.setInProgress(false) }
        } else {
            // Without a signed-in user the refresh completes at once and makes no request.
            val userID = loginStatusService.currentStatus().user?.userID
            val refreshSavedSearches = if (userID != null) {
                savedSearchService.refreshSavedSearches(userID)
            } else {
                Completable.complete()
            }
            refreshSavedSearches
                    .observeOnMainCompletable()
                    .doOnComplete { searchesError.setInProgress(false) }
                    .doOnError { searchesError.setInProgress(false) }
        }
    }

    fun setMode(value: Mode) {
        // Returns early so the same list is not published again and the content state is not
        // recomputed.
        if (mode == value) return

        mode = value
        when (mode) {
            Mode.HOMES -> viewModelsSubject.onNext(homeViewModels)
            Mode.SEARCHES -> viewModelsSubject.onNext(searchViewModels)
        }
        updateContentState()
    }

    private fun updateContentState() {
        val shouldShowError = when (mode) {
            // The list counts as empty only once loading is finished. Before the first result the
            // state stays DATA, so the loader item stays visible.
            Mode.HOMES -> homeViewModels.isEmpty() && !homesLoading
            Mode.SEARCHES -> searchViewModels.isEmpty() && !searchesLoading
        }
        contentState.setState(if (shouldShowError) {
            ContentStateHolder.ContentState.EMPTY
        } else {
            ContentStateHolder.ContentState.DATA
        })
        updateLoaders()
    }
}
