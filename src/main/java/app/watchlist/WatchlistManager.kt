/*
 * Keeps the user's watched address ids and the last watchlist result in two BehaviorSubjects, kept
 * in step with login status. Logging in starts loadWatchlist, whose response and error handlers
 * write those subjects, and logging out clears them. toggleWatch adds or removes an id through the
 * API when logged in, and each success calls sync to reload. While logged out it queues ids in
 * pendingAddressIds, which the response handler adds after the next successful load. Views read
 * watchListIds through isWatched, observeWatched and observeAnyWatched.
 */
package app.watchlist

import app.auth.session.LoginStatusService
import app.auth.session.UserSessionStore
import app.property.lookup.CachedPropertyRepository
import app.rx.subscribeOnIoCompletable
import app.rx.subscribeOnIoSingle
import com.veldavan.dal.network.services.ignoredProperties.IgnoredPropertyService
import com.veldavan.dal.network.services.user.LoginStatus
import com.veldavan.dal.network.services.watchlist.AddWatchlistBody
import com.veldavan.dal.network.services.watchlist.WatchlistAPI
import com.veldavan.dal.network.services.watchlist.WatchlistResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class WatchlistManager(private val watchlistContract: WatchlistAPI, private val userManagement: UserSessionStore, private val propertyFactory: CachedPropertyRepository) : KoinComponent {
    /**
     * Resolved lazily from Koin on first use, which here is the init block.
     */
    private val loginStatusManager: LoginStatusService by inject()
    private val ignorePropertyService: IgnoredPropertyService by inject()
    private val disposables = CompositeDisposable()

    /**
     * Holds only the latest load; loadWatchlist disposes the previous one before starting another.
     */
    private var watchlistSubscription: Disposable? = null

    internal val watchlistResultSubject = BehaviorSubject.create<WatchlistResult>()
    /**
     * Starts empty so isWatched and the observe methods have a value before the first load.
     */
    internal val watchListIds = BehaviorSubject.createDefault<Set<Long>>(setOf())
    internal val pendingAddressIds: MutableList<Long> = mutableListOf()

    init {
        disposables.add(loginStatusManager.loginStatusStream().observeOn(AndroidSchedulers.mainThread()).subscribe { status ->
            if (status.isLoggedIn) {
                status.user?.userID?.let { loadWatchlist(it) }
            } else {
                clearWatchList()
            }
        })
    }

    /**
     * Takes only the first login status; if the stream completes without one, it falls back to
     * logged out.
     */
    fun toggleWatch(addressId: Long): Completable = loginStatusManager.loginStatusStream().first(LoginStatus(false)).flatMapCompletable {
        if (it.isLoggedIn) {
            // Decides from the last loaded ids, so a toggle made before any load finishes is
            // treated as an add.
            return@flatMapCompletable if (watchListIds.value?.contains(addressId) == true) {
                removeWatch(addressId)
            } else {
                addWatch(addressId)
            }
        }
        // Not logged in: remember the id so it is added once the watchlist loads
        if (!pendingAddressIds.contains(addressId)) {
            pendingAddressIds += addressId
        }
        return@flatMapCompletable Completable.complete()
    }

    /**
     * A null id, or a subject with no value, gives false.
     */
    fun isWatched(addressId: Long?): Boolean = addressId?.let { watchListIds.value?.contains(addressId) } ?: false

    /**
     * With no user id there is nothing to reload, so it completes at once.
     */
    fun sync(): Completable = userManagement.userId?.let { loadWatchlist(it) } ?: Completable.complete()

    fun loadWatchlist(userId: String): Completable {
        watchlistSubscription?.dispose()
        // cache() lets the internal subscription below and the caller's subscription share one
        // request. The internal subscription makes the handlers run even if the caller never
        // subscribes.
        val single = watchlistContract.getWatchlist(userId)
            .subscribeOnIoSingle()
            .doOnSuccess(WatchlistResponseHandler(this))
            .doOnError(WatchlistErrorHandler(this))
            .cache()
        watchlistSubscription = single.subscribe({}, Timber::e)
        return single.ignoreElement()
    }

    fun observeWatched(addressId: Long): Observable<Boolean> = watchListIds.map { it.contains(addressId) }.distinctUntilChanged()

    fun observeAnyWatched(addressIds: List<Long>): Observable<Boolean> = watchListIds.map { it.intersect(addressIds).isNotEmpty() }.distinctUntilChanged()

    internal fun addWatch(addressId: Long): Completable {
        // Without a user id nothing is sent, and the call completes at once.
        return userManagement.userId?.let { userId ->
            val addCompletable = watchlistContract.addToWatchlist(userId, addressId, AddWatchlistBody("daily"))
                .subscribeOnIoCompletable()
                .doOnError(ErrorLogConsumer)
                .doOnComplete(WatchSyncAction(this))
            // If the address is currently ignored, addRemove on it runs merged alongside the add.
            if (ignorePropertyService.currentIgnoreStatus(addressId)) {
                return ignorePropertyService.addRemove(addressId).mergeWith(addCompletable)
            }
            return addCompletable
        } ?: Completable.complete()
    }

    /**
     * @param addressId The address id to remove from the watch list
     */
    internal fun removeWatch(addressId: Long): Completable = userManagement.userId?.let { userId ->
        watchlistContract.removeFromWatchlist(userId, addressId).subscribeOnIoCompletable()
            .doOnError(RemoveErrorLogConsumer)
            .doOnComplete(RemoveSyncAction(this))
    } ?: Completable.complete()

    /**
     * Publishes an empty result with no failure flag, then empty ids, so observers see nothing as
     * watched.
     */
    internal fun clearWatchList() {
        watchlistResultSubject.onNext(WatchlistResult(setOf(), false))
        watchListIds.onNext(setOf())
    }
}
