/*
 * Tracks whether one property is on the user's watchlist and whether it is ignored, exposes that
 * state to data binding, and toggles the watch through the injected watchlist manager while
 * logging an analytics event. Construction reads the watched flag synchronously and, when an id is
 * given, runs setPropertyId, which drops any subscriptions. subscribeWatchStatus must then be
 * called to receive live updates. WatchStateObserver instances deliver those updates, writing
 * watchState or ignored back and firing binding notifications. The inProgress flag serializes
 * toggle requests until each completes.
 */
package app.property.watch

import app.rx.observeOnMainCompletable
import app.rx.observeOnMainObservable
import com.veldavan.dal.network.services.ignoredProperties.IgnoredPropertyService
import app.auth.session.UserSessionStore
import app.watchlist.WatchlistManager
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import androidx.databinding.BaseObservable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

/**
 * Dependencies come from Koin through lazy injection, so they resolve on first use, which here is
 * the isWatched read in init.
 */
class PropertyWatchViewModel(propertyId: Long? = null, val viewContext: ViewContext,
                             val showSubtitle: Boolean = true,
                             val showWatchButton: Boolean = true, val compact: Boolean = false): BaseObservable(), KoinComponent {

    /**
     * Chooses which analytics event toggle logs, with one event per context for each state.
     */
    enum class ViewContext {
        PropertyDetails,
        PropertyCard,
        PropertyList,
        MelbeVio
    }

    private var propertyId: Long? = propertyId
    private val watchlistService: WatchlistManager by inject()
    private val userManagement: UserSessionStore by inject()
    private val analyticsUtility: AnalyticsUtility by inject()
    private val ignoredPropertyService: IgnoredPropertyService by inject()

    /**
     * While watchState is NONE, toggle does nothing. The first update that leaves NONE fires extra
     * binding notifications.
     */
    enum class WatchState {
        NONE,
        SAVED,
        NOT_SAVED
    }

    /**
     * setPropertyId disposes each of these and clears the two status ones, and a null watch status
     * subscription is what lets subscribeWatchStatus subscribe again.
     */
    private var watchToggleDisposable: Disposable? = null
    private var watchStatusDisposable: Disposable? = null
    private var ignoredStatusDisposable: Disposable? = null
    /**
     * Set while a toggle request runs, so repeated taps are ignored until it completes or fails.
     */
    private var inProgress = false
    var watchState: WatchState
    var ignored = false
        private set

    /**
     * The initial state comes from isWatched with the constructor id, which may be null. The
     * following setPropertyId call only clears subscriptions and resets inProgress.
     */
    init {
        watchState = if (watchlistService.isWatched(this.propertyId)) WatchState.SAVED else WatchState.NOT_SAVED
        this.propertyId?.let { setPropertyId(it) }
    }

    /**
     * Returns at once if the watch subscription already exists, and does nothing without a
     * property id. Watched updates pass through observeOnMainObservable, and errors from either
     * stream are only logged to Timber.
     */
    fun subscribeWatchStatus() {
        if (watchStatusDisposable == null) {
            this.propertyId?.let { propertyId ->
                watchStatusDisposable = watchlistService.observeWatched(propertyId)
                        .observeOnMainObservable()
                        .subscribe(WatchStateObserver(0, this), ErrorConsumer(ErrorLogger))
                // The ignored stream feeds mode 1 of the observer, which sets ignored and notifies
                // binding id 115.
                ignoredStatusDisposable = ignoredPropertyService.addressStatus(propertyId)
                        .subscribe(WatchStateObserver(1, this), ErrorConsumer(StatusErrorLogger))
            }
        }
    }

    companion object {
        private object ErrorLogger: Function1<Throwable, Unit> {
            override fun invoke(e: Throwable) {
                Timber.e(e)
            }
        }

        private object StatusErrorLogger: Function1<Throwable, Unit> {
            override fun invoke(e: Throwable) {
                Timber.e(e)
            }
        }

        // mode 0 receives the watched flag, mode 1 the ignored flag
        private class WatchStateObserver: Consumer<Any> {
            private val mode: Int
            private val viewModel: PropertyWatchViewModel

            /**
             * This class only constructs modes 0 and 1, and any other mode makes accept throw.
             */
            constructor(mode: Int, viewModel: PropertyWatchViewModel) {
                this.mode = mode
                this.viewModel = viewModel
            }

            override fun accept(watchStateOrIgnored: Any) {
                when (mode) {
                    0 -> {
                        setWatchState(watchStateOrIgnored as Boolean)
                    }

                    1 -> {
                        viewModel.ignored = watchStateOrIgnored as Boolean
                        this.viewModel.notifyPropertyChanged(115)
                    }
                    else -> throw NullPointerException()
                }
            }

            /**
             * Maps the flag onto SAVED or NOT_SAVED and notifies bindings only on a change. For
             * example, NOT_SAVED then true gives SAVED and notifies 20, 28 and 134. SAVED then
             * true notifies nothing. NONE then true notifies 28, 91 and 134, then 20, 28 and 134.
             */
            private fun setWatchState(isWatched: Boolean) {
                val oldState = viewModel.watchState
                viewModel.watchState = if (isWatched) WatchState.SAVED else WatchState.NOT_SAVED

                // The state changed from none to a known state, so refresh the dependent bindings
                if (oldState == WatchState.NONE) {
                    viewModel.notifyPropertyChanged(28)
                    viewModel.notifyPropertyChanged(91)
                    viewModel.notifyPropertyChanged(134)
                }

                if (((oldState == WatchState.NONE || oldState == WatchState.NOT_SAVED) && viewModel.watchState == WatchState.SAVED) ||
                        (oldState == WatchState.SAVED && (viewModel.watchState == WatchState.NONE || viewModel.watchState == WatchState.NOT_SAVED))) {
                    // Watch or Unwatch
                    viewModel.notifyPropertyChanged(20)
                    viewModel.notifyPropertyChanged(28)
                    viewModel.notifyPropertyChanged(134)
                }
            }
        }
    }

    /**
     * Update the property id of this viewmodel. If there is a pending
     * watch-toggle, then it will be cancelled.
     *
     * @param propertyId the property id
     */
    fun setPropertyId(propertyId: Long) {
        // watchState is not recomputed here, so it keeps the previous property's value until a new
        // subscribeWatchStatus call emits.
        this.propertyId = propertyId

        // Cancel any pending requests/watch status
        watchToggleDisposable?.dispose()
        watchStatusDisposable?.dispose()
        watchStatusDisposable = null
        ignoredStatusDisposable?.dispose()
        ignoredStatusDisposable = null

        // Reset the state
        setInProgress(false)
    }

    fun isInProgress(): Boolean = inProgress

    /**
     * Each call notifies ids 156 and 28, even when the value is unchanged.
     */
    fun setInProgress(inProgress: Boolean) {
        this.inProgress = inProgress
        notifyPropertyChanged(156)
        notifyPropertyChanged(28)
    }

    /**
     * Skipped while NONE or in progress. The event is chosen from the state before toggling, so
     * SAVED in PropertyCard logs ClickPropCardWatch. Without an id no request is sent, but the
     * event is still logged with address_id "unknown".
     */
    fun toggle() {
        if (watchState != WatchState.NONE && !inProgress) {
            var eventName: AnalyticsTracker.EventName? = null

            when (watchState) {
                WatchState.NONE -> {

                }
                WatchState.SAVED -> {
                    when (viewContext) {
                        ViewContext.PropertyDetails -> eventName = AnalyticsTracker.EventName.ClickPropDetailsWatch
                        ViewContext.PropertyCard -> eventName = AnalyticsTracker.EventName.ClickPropCardWatch
                        ViewContext.PropertyList -> eventName = AnalyticsTracker.EventName.ClickSearchListWatch
                        ViewContext.MelbeVio -> eventName = AnalyticsTracker.EventName.ClickMelbeVioWatch
                    }
                }

                WatchState.NOT_SAVED -> {
                    when (viewContext) {
                        ViewContext.PropertyDetails -> eventName = AnalyticsTracker.EventName.ClickPropDetailsUnwatch
                        ViewContext.PropertyCard -> eventName = AnalyticsTracker.EventName.ClickPropCardUnwatch
                        ViewContext.PropertyList -> eventName = AnalyticsTracker.EventName.ClickSearchListUnwatch
                        ViewContext.MelbeVio -> eventName = AnalyticsTracker.EventName.ClickMelbeVioUnwatch
                    }
                }
            }

            propertyId?.let { propertyId ->
                setInProgress(true)
                watchToggleDisposable?.dispose()
                // Success and failure both clear inProgress. The new watch state arrives through
                // the observeWatched subscription, not from this completion.
                watchToggleDisposable = watchlistService.toggleWatch(propertyId)
                        .observeOnMainCompletable()
                        .subscribe({ setInProgress(false) }, { setInProgress(false) })
            }

            eventName?.let { eventName ->
                analyticsUtility.logEvent(eventName,
                        AnalyticsTracker.EventCategory.PropertyDetails,
                        hashMapOf("address_id" to (propertyId ?: "unknown")))
            }

        }
    }
}
