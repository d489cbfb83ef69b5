/*
 * Keeps the logged-in user's ignored address ids in memory, mirrored from the ignored-properties
 * API, and publishes them as streams. Login status changes drive the state: a login carrying a
 * user id fetches the server list into the subject, and a logout empties it. While logged in,
 * toggling an id calls the API add or remove and then fetches the list again. While logged out,
 * toggles are queued and pushed after the next sync. The property-list stream turns each id into a
 * property lookup and zips the results.
 */
package com.veldavan.dal.network.services.ignoredProperties

import androidx.annotation.Keep
import app.rx.subscribeOnIoCompletable
import app.rx.subscribeOnIoObservable
import app.rx.subscribeOnIoSingle
import app.property.ignored.ErrorToMessage
import app.property.ignored.PropertyFilter
import app.property.ignored.PropertyIdentity
import app.property.lookup.CachedPropertyRepository
import com.veldavan.dal.network.services.propertyService.models.Property
import app.auth.session.LoginStatusService
import app.auth.session.UserSessionStore
import com.veldavan.dal.network.services.user.LoginStatus
import app.watchlist.WatchlistManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

@Keep
class IgnoredPropertyService(
    private val ignoredPropertyAPI: IgnoredPropertyAPI,
    private val userManagement: UserSessionStore,
    private val propertyFactory: CachedPropertyRepository,
    private val loginStatusManager: LoginStatusService,
) : KoinComponent {
    /**
     * Each sync disposes the previous fetch, so a slower, older response cannot overwrite a newer
     * one.
     */
    private var currentSync: Disposable? = null
    private val watchlistService: WatchlistManager by inject()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Starts as an empty set, so subscribers receive the current set at once.
     */
    private val ignoreListIds = BehaviorSubject.createDefault<Set<Long>>(setOf())
    /**
     * Ids toggled while logged out; logout empties the set, so every such toggle counts as an add.
     */
    private val ignoreListAddressesToAdd = mutableListOf<Long>()

    init {
        // A logged-in status without a user id triggers no sync.
        compositeDisposable.add(
            loginStatusManager.loginStatusStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { loginStatus ->
                    if (loginStatus.isLoggedIn) {
                        loginStatus.user?.userID?.let {
                            sync(it)
                        }
                    } else {
                        clearIgnoreList()
                    }
                },
        )
    }

    fun addRemove(addressId: Long): Completable {
        // Reads the login status once; if the stream ends without emitting, the call takes the
        // logged-out path.
        return loginStatusManager.loginStatusStream()
            .first(LoginStatus(false))
            .flatMapCompletable { loginStatus ->
                if (loginStatus.isLoggedIn) {
                    //if ids contains remove
                    if (ignoreListIds.value?.contains(addressId) == true)
                        // Toggle example: with the set {5, 9}, id 5 is removed and id 7 is added.
                        remove(addressId)
                    else add(addressId)
                } else {
                    //user is logged out. store in temp list and sync on login
                    if (!ignoreListAddressesToAdd.contains(addressId)) {
                        // Duplicates are skipped, so repeated taps queue one add.
                        ignoreListAddressesToAdd.add(addressId)
                    }
                    Completable.complete()
                }
            }
    }

    fun addressStatus(addressId: Long): Observable<Boolean> {
        return ignoreListIds.map { list -> list.contains(addressId) }
            .distinctUntilChanged()
    }

    /**
     * True if any given id is ignored: the set {3} with ids [1, 3] gives true, and an empty list
     * gives false.
     */
    fun addressStatus(addressIds: List<Long>): Observable<Boolean> {
        return ignoreListIds.map { set ->
            set.intersect(addressIds).isNotEmpty()
        }
            .distinctUntilChanged()
    }

    /**
     * Reads a snapshot rather than a stream; a null id counts as not ignored.
     */
    fun currentIgnoreStatus(addressId: Long?): Boolean {
        if (addressId == null) return false
        return ignoreListIds.value?.contains(addressId) ?: false
    }

    fun getIgnoreListObservable(): Observable<Set<Long>> {
        return ignoreListIds.hide()
    }

    fun getPropertyListItemsObservable(): Observable<List<Property>> {
        return getIgnoreListObservable()
            .subscribeOnIoObservable()
            .flatMap {
                // One lookup per id; failures are mapped through ErrorToMessage instead of failing
                // the zip.
                val singles = it.map { id ->
                    propertyFactory
                        .findById(id)
                        .map(PropertyIdentity)
                        .onErrorReturn(ErrorToMessage)
                        .subscribeOnIoSingle()
                }

                // Zipping no sources yields no list, so an empty set maps directly to an empty
                // list.
                if (singles.isEmpty()) {
                    Observable.just(emptyList())
                } else {
                    Single
                        .zip(singles, PropertyFilter)
                        .toObservable()
                }
            }
    }

    private fun sync(userId: String) {
        currentSync?.dispose()
        currentSync = getIgnoreList(userId)
            .subscribe({
                // A missing id list from the server is treated as empty.
                ignoreListIds.onNext((it.addressIds ?: emptyList()).toSet())
                // Queued ids already on the server are skipped; the others are added
                // fire-and-forget, and each success triggers another sync.
                ignoreListAddressesToAdd.forEach { itemId ->
                    if (ignoreListIds.value?.contains(itemId) == false) {
                        add(itemId).subscribe({}, { Timber.e(it) })
                    }
                }
                // Cleared after the loop, so an add that fails is not queued again.
                ignoreListAddressesToAdd.clear()
            }, { Timber.e(it) })
    }

    private fun getIgnoreList(token: String): Single<IgnoredPropertiesResult> {
        return ignoredPropertyAPI.getIgnoredProperties(token)
            .subscribeOnIoSingle()
    }

    private fun add(addressId: Long): Completable {
        //fire the network call to add the item to ignored and resync;
        //a watched property is also taken off the watchlist
        return userManagement.userId?.let { userID ->
            val addCompletable = ignoredPropertyAPI.addIgnoredProperty(
                userId = userID,
                body = IgnoredPropertiesBody(addressIds = listOf(addressId)),
            )
                .subscribeOnIoCompletable()
                .doOnError { Timber.e(it) }
                .doOnComplete {
                    // Fetches the server list again rather than editing the local set.
                    sync()
                }

            // A watched property is also removed from the watchlist; that toggle runs merged with
            // the add.
            if (watchlistService.isWatched(addressId)) {
                watchlistService
                    .toggleWatch(addressId)
                    .mergeWith(addCompletable)
            } else {
                addCompletable
            }
        } ?: run {
            // Without a stored user id, nothing is sent and the call just completes.
            Completable.complete()
        }
    }

    private fun clearIgnoreList() {
        ignoreListIds.onNext(emptySet())
    }

    private fun remove(addressId: Long): Completable {
        //fire the network call to remove the item from ignored and resync
        return userManagement.userId?.let { userID ->
            ignoredPropertyAPI.removeIgnoredProperty(
                userId = userID,
                addressId = addressId,
            )
                .subscribeOnIoCompletable()
                .doOnError { Timber.e(it) }
                .doOnComplete { sync() }
        } ?: run {
            // Without a stored user id, nothing is sent and the call just completes.
            Completable.complete()
        }
    }

    private fun sync() {
        // Uses the stored user id; if there is none, no sync happens.
        userManagement.userId?.let { token ->
            sync(token)
        }
    }
}
