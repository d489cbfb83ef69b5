package app.filter.ui2

import app.analytics.AnalyticsUtility
import app.auth.session.UserSessionStore
import app.filter.cache.FilterRepository
import app.filter.selection.FilterSelectionSet
import app.recentsearch.RecentSearchService
import app.savedsearch.SavedSearchManager
import com.veldavan.dal.common.BoundingBox
import com.veldavan.dal.network.services.savedSearch.SavedSearch

internal class SavedSearchMapViewModel : r0.p.x(), v.a.f.a {
    var onSavedSearchSelectionListener: ((FilterSelectionSet, BoundingBox, SavedSearch) -> Unit)? =
        null

    // Each dependency is resolved from the container on first access.
    private val userWorkflow: UserSessionStore by lazy {
        getKoin().a.c(v.a.a.a.g("", UserSessionStore::class, null, v.a.a.e.b.c)) as UserSessionStore
    }
    private val mapFiltersProvider: FilterRepository by lazy {
        getKoin().a.c(v.a.a.a.g("", FilterRepository::class, null, v.a.a.e.b.c)) as FilterRepository
    }
    private val recentSearchProvider: RecentSearchService by lazy {
        getKoin().a.c(v.a.a.a.g("", RecentSearchService::class, null, v.a.a.e.b.c)) as RecentSearchService
    }
    private val savedSearchService: SavedSearchManager by lazy {
        getKoin().a.c(v.a.a.a.g("", SavedSearchManager::class, null, v.a.a.e.b.c)) as SavedSearchManager
    }
    private val analyticsUtility: AnalyticsUtility by lazy {
        getKoin().a.c(v.a.a.a.g("", AnalyticsUtility::class, null, v.a.a.e.b.c)) as AnalyticsUtility
    }

    // Parsed filter selections, cached per saved search.
    private var filterItemsCache: MutableMap<SavedSearch, FilterSelectionSet> = mutableMapOf()

    private val disposables = s0.a.c0.b()

    override fun c() {
        disposables.e()
    }

    fun getSavedSearchService2(): SavedSearchManager {
        return savedSearchService
    }

    fun getMapFilterItems(search: SavedSearch): FilterSelectionSet {
        return filterItemsCache.getOrPut(search) {
            mapFiltersProvider.parseFilters(search.allFilterItems)
        }
    }
}
