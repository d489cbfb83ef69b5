package app.recentsearch

import com.veldavan.dal.common.BoundingBox
import com.veldavan.dal.search.RecentSearch
import com.veldavan.dal.search.RecentSearches
import com.veldavan.dal.search.SearchResult
import io.reactivex.Single

interface RecentSearchService {

    fun toRecentSearch(result: SearchResult): Single<RecentSearch>

    fun fetchRecentSearches(text: String?): Single<RecentSearches>

    fun searchWithin(locationParams: Map<String, Any?>, boundingBox: BoundingBox, latitude: Double, longitude: Double)
}
