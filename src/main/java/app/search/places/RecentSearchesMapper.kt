package app.search.places

import android.content.Context
import app.adapter.ListItem
import app.recentsearch.RecentSearch
import app.search.currentlocation.CurrentLocationItem
import app.search.divider.DividerItem
import io.reactivex.functions.Function

/**
 * If the search query in the text box is empty, we want to show
 * recent searches. This mapper produces the view model
 * for displaying those items.
 */
class RecentSearchesMapper(val owner: PlaceSearchViewModel, val savedSearches: List<*>?, val includeSaved: Boolean, val context: Context) : Function<List<RecentSearch>, List<ListItem>> {
   override fun apply(recentSearches: List<RecentSearch>): List<ListItem> {
      val list: MutableList<ListItem> = ArrayList()
      // The current-location row and its divider always come first, even with no recent or saved
      // searches.
      list.add(CurrentLocationItem(CurrentLocationAction(this)))
      list.add(DividerItem())
      owner.createRecentSearchesSection(recentSearches, list)
      list.addAll(owner.makeSavedSearchSection(savedSearches))
      if (includeSaved) {
         // The second argument is always null here.
         list.addAll(owner.filterTestProperties(context, null))
      }

      // if the last item is a divider, remove it.
      val lastItem: ListItem? = list.lastOrNull() as? DividerItem
      // If no later section adds items, the divider after the current-location row is the one
      // dropped.
      if (lastItem != null) {
         list.remove(lastItem)
      }

      return list
   }
}
