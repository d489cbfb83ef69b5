/*
 * Selects the place on the coverage manager only when an id is present, then always reports the
 * result to the view model without any query text.
 */
package app.search.places

import app.search.result.ResultItem

class SearchResultSelectedHandler(val placeId: String?, val host: PlaceSearchViewModel) : Function1<ResultItem, Unit> {
   override operator fun invoke(resultItem: ResultItem) {
      if (placeId != null) {
         host.mlsCoverageManager.selectPlace(placeId)
      }
      host.onSearchResultSelected(resultItem.searchResult)
   }
}
