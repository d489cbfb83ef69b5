package app.search.places

import android.content.Context
import android.location.Location
import com.veldavan.dal.network.services.savedSearch.SavedSearchResult
import io.reactivex.functions.Function3

class SearchCombiner(val owner: PlaceSearchViewModel, val context: Context) : Function3<CharSequence, Location, SavedSearchResult, Any> {
   override fun apply(searchText: CharSequence, location: Location, result: SavedSearchResult): Any {
      return owner.handleSearchTextUpdate(searchText, context, result.savedSearches, location)
   }
}
