/*
 * For each list of recent searches, runs the owner's search for the fixed query and location. It
 * then maps the rows through an AddressListMapper, which reads the owner, saved searches and extra
 * items back from this object.
 */
package app.search.places

import android.location.Location
import app.adapter.ListItem
import app.recentsearch.RecentSearch
import io.reactivex.Single
import io.reactivex.functions.Function

class SearchRequestMapper(
   val owner: PlaceSearchViewModel,
   val searchText: String,
   val location: Location?,
   val savedSearches: List<*>?,
   val additionalItems: List<ListItem>
) : Function<List<RecentSearch>, Single<List<ListItem>>> {
   override fun apply(recentSearches: List<RecentSearch>): Single<List<ListItem>> {
      return owner.onSearch(searchText, location).map(AddressListMapper(this, recentSearches))
   }
}
