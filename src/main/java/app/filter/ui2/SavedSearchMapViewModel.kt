/*
 * View model that gets saved-search, filter, recent-search, session and analytics services from
 * Koin. It turns a saved search's raw filter items into a filter selection set and keeps one
 * result per saved search. Subscriptions added to its disposable container end when the view model
 * is cleared. The selection listener stays null until a caller sets it.
 */
package app.filter.ui2

import app.analytics.AnalyticsUtility
import app.auth.session.UserSessionStore
import app.filter.cache.FilterRepository
import app.filter.selection.FilterSelectionSet
import app.recentsearch.RecentSearchService
import app.savedsearch.SavedSearchManager
import com.veldavan.dal.common.BoundingBox
import com.veldavan.dal.network.services.savedSearch.SavedSearch
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent

internal class SavedSearchMapViewModel : ViewModel(), KoinComponent {
    var onSavedSearchSelectionListener: ((FilterSelectionSet, BoundingBox?, SavedSearch) -> Unit)? =
        null

    // Each dependency is resolved from the container on first access.
    val userWorkflow: UserSessionStore by lazy {
        getKoin().get<UserSessionStore>()
    }
    private val mapFiltersProvider: FilterRepository by lazy {
        getKoin().get<FilterRepository>()
    }
    val recentSearchProvider: RecentSearchService by lazy {
        getKoin().get<RecentSearchService>()
    }
    private val savedSearchService: SavedSearchManager by lazy {
        getKoin().get<SavedSearchManager>()
    }
    val analyticsUtility: AnalyticsUtility by lazy {
        getKoin().get<AnalyticsUtility>()
    }

    // Parsed filter selections, cached per saved search.
    private var filterItemsCache: MutableMap<SavedSearch, FilterSelectionSet> = mutableMapOf()

    val disposables = CompositeDisposable()

    /**
     * clear() disposes the added subscriptions but keeps the container usable for new ones.
     */
    override fun onCleared() {
        disposables.clear()
    }

    fun getSavedSearchService2(): SavedSearchManager {
        return savedSearchService
    }

    /**
     * A repeat call with an equal saved search, by equals and hashCode, returns the stored set
     * without parsing again.
     */
    fun getMapFilterItems(search: SavedSearch): FilterSelectionSet {
        return filterItemsCache.getOrPut(search) {
            @Suppress("UNCHECKED_CAST")
            mapFiltersProvider.parseFilters(search.allFilterItems as Map<String, Any>)
        }
    }
}
