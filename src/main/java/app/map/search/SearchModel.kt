/*
 * Declares the map search contract: methods that apply saved or recent searches, select a
 * homeowner or change radius and zoom, paired with RxJava streams that carry the resulting
 * boundary, location, label, homeowner and zoom values.
 */
package app.map.search

import android.location.Location
import search.boundary.SearchBoundaryItem
import app.ui.text.Optional
import com.veldavan.dal.network.services.savedSearch.SavedSearch
import com.veldavan.dal.search.RecentSearch
import io.reactivex.Observable

interface SearchModel {
    val boundary: SearchBoundaryItem?

    fun observeLocation(): Observable<Pair<Location, Float>>

    fun observeClearMap(): Observable<Unit>

    fun setRadius(radius: Long)

    fun resetMap()

    fun applySavedSearch(savedSearch: SavedSearch)

    fun selectHomeowner(homeownerId: Long)

    fun observeRadius(): Observable<Long>

    fun tabBarSelection(): Observable<Int>

    /**
     * Returns the current boundary and is meant to clear it, so each value is taken at most once.
     */
    fun consumeBoundary(): SearchBoundaryItem?

    fun observeBoundary(): Observable<Optional<SearchBoundaryItem?>>

    fun applyRecentSearch(recentSearch: RecentSearch)

    fun observeHomeowner(): Observable<Optional<Long?>>

    fun resetZoom()

    fun observeSearchLabel(): Observable<Optional<String?>>
}
