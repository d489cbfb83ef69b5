package app.recentsearch

import com.veldavan.dal.common.BoundingBox
import com.veldavan.dal.network.services.savedSearch.SavedSearch
import com.veldavan.dal.search.RecentSearch
import com.veldavan.dal.search.RecentSearches
import com.veldavan.dal.search.SearchResult
import io.reactivex.Single

interface RecentSearchService {

    fun toRecentSearch(result: SearchResult): Single<RecentSearch>

    /**
     * text may be null.
     */
    fun fetchRecentSearches(text: String?): Single<RecentSearches>

    fun searchWithin(locationParams: Map<String, Any?>, boundingBox: BoundingBox, latitude: Double, longitude: Double)

    // A chosen saved search is written to the recent searches like any other search result
    fun saveSearch(savedSearch: SavedSearch): Single<RecentSearch> = toRecentSearch(savedSearch)
}
