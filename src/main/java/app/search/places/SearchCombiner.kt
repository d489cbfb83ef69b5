/*
 * Combines the latest query text, location and saved-search result into the Single of rows that
 * the owner view model builds for that query.
 */
package app.search.places

import android.content.Context
import android.location.Location
import app.map.orNullIfNoFix
import app.adapter.ListItem
import io.reactivex.Single
import com.veldavan.dal.network.services.savedSearch.SavedSearchResult
import io.reactivex.functions.Function3

class SearchCombiner(val owner: PlaceSearchViewModel, val context: Context) : Function3<CharSequence, Location, SavedSearchResult, Single<List<ListItem>>> {
   override fun apply(searchText: CharSequence, location: Location, result: SavedSearchResult): Single<List<ListItem>> {
      // Only the result's saved searches are passed on, and the location goes through
      // orNullIfNoFix first.
      return owner.handleSearchTextUpdate(searchText, context, result.savedSearches, location.orNullIfNoFix())
   }
}
