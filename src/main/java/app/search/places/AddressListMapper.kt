/*
 * Builds the rows for a typed query: recent searches, then the address rows it receives, then
 * saved searches and the request's extra items, all read from the SearchRequestMapper that made
 * it.
 */
package app.search.places

import app.adapter.ListItem
import app.recentsearch.RecentSearch
import app.search.divider.DividerItem
import io.reactivex.functions.Function

class AddressListMapper(val request: SearchRequestMapper, val recentSearches: List<RecentSearch>) : Function<List<ListItem>, List<ListItem>> {
   override fun apply(addressList: List<ListItem>): List<ListItem> {
      val list: MutableList<ListItem> = ArrayList()
      val owner = request.owner
      // The view model appends the recent-search rows into this list, so this step must come
      // before the other sections.
      owner.createRecentSearchesSection(recentSearches, list)
      list.addAll(addressList)
      list.addAll(owner.makeSavedSearchSection(request.savedSearches))
      list.addAll(request.additionalItems)

      // if the last item is a divider, remove it.
      val lastItem: ListItem? = list.lastOrNull() as? DividerItem
      // Only one trailing divider is dropped, so the last section has no separator below it.
      if (lastItem != null) {
         list.remove(lastItem)
      }

      return list
   }
}
