/*
 * Keeps an in-memory list of the user's saved searches in a BehaviorSubject and syncs it with the
 * saved-search network service. Login changes drive a refresh, and logout clears the list. Create
 * and delete calls hit the network and then refresh, so subscribers see the server's list rather
 * than a local edit. Each successful fetch goes through handleSyncSavedSearches, which rewrites
 * list ages as dates and sorts before emitting. SearchAgeConverter does the reverse on outgoing
 * filters.
 */
package app.savedsearch

import app.rx.observeOnMainObservable
import app.rx.subscribeOnIoCompletable
import app.rx.subscribeOnIoSingle
import com.veldavan.dal.common.BoundingBox
import com.veldavan.dal.network.services.savedSearch.CreateSavedSearchBody
import com.veldavan.dal.network.services.savedSearch.SavedSearch
import com.veldavan.dal.network.services.savedSearch.SavedSearchNetworkInterface
import com.veldavan.dal.network.services.savedSearch.SavedSearchResult
import app.auth.session.LoginStatusService
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class SavedSearchManager(
    private val networkInterface: SavedSearchNetworkInterface
) : KoinComponent {
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val loginStatusManager: LoginStatusService by inject()

    /**
     * Starts with an empty list, so subscribers and getSavedSearches get a value before any fetch
     * completes.
     */
    val savedSearchesSubject = BehaviorSubject.createDefault(SavedSearchResult(listOf()))
    private val dateConverter = SearchAgeConverter()

    init {
        // Logged in with a null user ID triggers nothing, and the current list stays as it is.
        disposables.add(loginStatusManager.loginStatusStream().observeOnMainObservable().subscribe {
            if (it.isLoggedIn) {
                val userId = it.user?.userID

                if (userId != null) {
                    refreshSavedSearches(userId)
                }
            } else {
                removeAllSearches()
            }
        })
    }

    fun createSavedSearch(
        proposedName: String,
        userId: String,
        geometry: Map<String, Any>,
        filterValues: Map<String, Any?>,
        label: String? = null
    ): Single<SavedSearch> = retrieveAll(userId).flatMap { currentSearches ->
        val deduped = dedupeSavedSearchName(proposedName, currentSearches)
        // Fetches the current searches first only to pick a unique name, so creating costs two
        // requests.
        val body = CreateSavedSearchBody(deduped, geom = geometry, placeId = label, filterValues = filterValues.withListAge() as Map<String, Any>)
        createSavedSearch(userId, body.jsonBody)
    }

    fun createSavedSearch(
        proposedName: String,
        userId: String,
        box: BoundingBox,
        filterValues: Map<String, Any?>,
        label: String? = null
    ): Single<SavedSearch> = retrieveAll(userId).flatMap { currentSearches ->
        val deduped = dedupeSavedSearchName(proposedName, currentSearches)
        val body = CreateSavedSearchBody(deduped, swLat = box.swLat, swLong = box.swLong, neLat = box.neLat, neLong = box.neLong, placeId = label, filterValues = filterValues.withListAge() as Map<String, Any>)
        createSavedSearch(userId, body.jsonBody)
    }

    fun getSavedSearches(): List<SavedSearch> = savedSearchesSubject.value?.savedSearches ?: emptyList()

    /**
     * Refreshes on failure as well as success, so the emitted list matches the server whichever
     * way the delete ended.
     */
    fun deleteSavedSearch(userId: String, search: SavedSearch): Completable {
        return networkInterface.deleteSavedSearch(userId, search.searchId)
                .subscribeOnIoCompletable()
                .doOnComplete { refreshSavedSearches(userId) }
                .doOnError {
                    Timber.e(it)
                    refreshSavedSearches(userId)
                }
    }

    /**
     * No scheduler is applied here, so the request runs on whatever thread subscribes; a
     * successful result is still pushed to savedSearchesSubject.
     */
    fun retrieveAll(userId: String): Single<List<SavedSearch>> {
        return networkInterface.getSavedSearches(userId)
                .doOnSuccess(::handleSyncSavedSearches)
                .doOnError { handleError() }
    }

    fun refreshSavedSearches(userId: String): Completable {
        // Cached so the internal subscription and the returned Completable share one request
        val handle = networkInterface.getSavedSearches(userId)
                .subscribeOnIoSingle()
                .doOnSuccess(::handleSyncSavedSearches)
                .doOnError { handleError() }
                .cache()

        // This internal subscription runs the request even when callers ignore the returned
        // Completable, as the doOnSuccess/doOnError hooks elsewhere do.
        disposables.add(handle.subscribe(EmptyListConsumer, ErrorLogConsumer))
        return handle.ignoreElement()
    }

    private fun createSavedSearch(userId: String, json: HashMap<String, Any?>): Single<SavedSearch> {
        return networkInterface.createNewSavedSearch(userId, json)
                .subscribeOnIoSingle()
                .doOnSuccess { refreshSavedSearches(userId) }
                .doOnError { refreshSavedSearches(userId) }
    }

    /**
     * Example: existing "Home" and "Home (2)", proposing "Home": "Home" has no number, "(2)" gives
     * 2, so the result is "Home (3)". With only "Home" present, like stays 1 and the result is
     * "Home (2)".
     */
    private fun dedupeSavedSearchName(proposedName: String, currentSearches: List<SavedSearch>): String {
        val secondNumberRegex = Regex("\\((\\d+)\\)?")
        val numberRegex = Regex("\\d+" )
        val names = currentSearches.map { it.name }

        return if (names.contains(proposedName)) {
            // Keeps names starting with the proposed name, so "Homes (7)" also counts and would
            // push "Home" to "Home (8)".
            val similarNames = names.filter { it.commonPrefixWith(proposedName, true) == proposedName }

            if (similarNames.isEmpty())
                return proposedName

            var like = 1

            // Only the last "(digits" group in each name counts, and like only ever grows.
            similarNames.forEach {
                secondNumberRegex
                        .findAll(it)
                        .lastOrNull()
                        ?.let { match -> numberRegex.find(match.value)
                        ?.value
                        ?.toIntOrNull()
                        ?.also { num -> if (num > like) like = num }}
            }

            proposedName + " (" + (like + 1) + ")"

        } else {
            proposedName
        }
    }

    /**
     * Re-emits the last known list with the second argument set to true, so a failed fetch doesn't
     * blank the list.
     */
    private fun handleError() {
        val savedSearches = savedSearchesSubject.value?.savedSearches ?: listOf()
        savedSearchesSubject.onNext(SavedSearchResult(savedSearches, true))
    }

    /**
     * Edits each search's searchItems in place, swapping an Int min_list_age_days for a
     * min_list_date computed from today. The same stored age therefore yields a later date on
     * later days.
     */
    private fun handleSyncSavedSearches(list: List<SavedSearch>) {
        val transformed = list.map {
            val value = (it.searchItems[dateConverter.minListAgeDaysKey] as? Int)

            if (value != null) {
                it.searchItems.remove(dateConverter.minListAgeDaysKey)
                it.searchItems[dateConverter.minListDateKey] = dateConverter.listDate(value)
            }

            it
        }.sortedWith(DateCreatedDescending())

        savedSearchesSubject.onNext(SavedSearchResult(transformed))
    }

    private fun removeAllSearches() {
        savedSearchesSubject.onNext(SavedSearchResult(listOf()))
    }

    private fun Map<String, Any?>.withListAge(): Map<String, Any?> = dateConverter.withListAge(this)

}
