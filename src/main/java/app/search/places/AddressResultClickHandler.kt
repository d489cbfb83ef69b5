/*
 * On a tap, hands the row's search result and the creating PlaceAutoCompleteMapper's query text to
 * that mapper's owner, with no coverage selection first.
 */
package app.search.places

import app.adapter.ListItem
import app.search.result.ResultItem
import com.veldavan.dal.network.services.placeSearch.models.QLPlaceAutoCompleteResults

class AddressResultClickHandler(
   searchResults: List<ListItem>,
   val mapper: PlaceAutoCompleteMapper,
   results: QLPlaceAutoCompleteResults
) : Function1<ResultItem, Unit> {
   override operator fun invoke(resultItem: ResultItem) {
      mapper.owner.onSearchResultSelected(resultItem.searchResult, mapper.searchText)
   }
}
