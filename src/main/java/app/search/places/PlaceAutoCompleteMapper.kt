/*
 * Turns autocomplete results into rows: a "Place" section, then an "Address" section, each opened
 * by a header and closed by a divider, or just a no-result row when nothing was added. Each result
 * row gets a click handler that holds this mapper, and through it the owner view model and the
 * query text.
 */
package app.search.places

import app.adapter.ListItem
import app.search.addressheader.AddressHeaderItem
import app.search.divider.DividerItem
import app.search.noresult.NoResultItem
import app.search.result.ResultItem
import com.veldavan.dal.network.services.placeSearch.models.QLPlaceAutoCompleteResults
import com.veldavan.dal.search.AddressSearchResult
import com.veldavan.dal.search.HeaderSearchResult
import com.veldavan.dal.search.NoResultsSearchResult
import com.veldavan.dal.search.PlaceSearchResult
import io.reactivex.functions.Function

class PlaceAutoCompleteMapper(val owner: PlaceSearchViewModel, val searchText: String) : Function<QLPlaceAutoCompleteResults, List<ListItem>> {
   override fun apply(results: QLPlaceAutoCompleteResults): List<ListItem> {
      val searchResults: MutableList<ListItem> = ArrayList()

      val places = results.places
      if (places != null) {
         if (!places.isEmpty()) {
            searchResults.add(AddressHeaderItem(HeaderSearchResult("Place")))
         }

         val placeItems = places.map { place ->
            val placeResult = PlaceSearchResult(place.placeId, place.description)
            // Each handler gets the list still being built, not the copy this method returns.
            ResultItem(placeResult, PlaceResultClickHandler(place, searchResults, this, results))
         }
         searchResults.addAll(placeItems)

         if (!places.isEmpty()) {
            searchResults.add(DividerItem())
         }
      }

      val addresses = results.addresses
      if (addresses != null) {
         // The header and divider depend on the unfiltered addresses, so if none has a coordinate
         // the section is a header followed by a divider, and the no-result row is not added.
         if (!addresses.isEmpty()) {
            searchResults.add(AddressHeaderItem(HeaderSearchResult("Address")))
         }

         // only addresses with a coordinate are listed
         val addressItems = addresses
            .filter { it.getCoordinate() != null }
            .map { address ->
               val addressResult = AddressSearchResult(address.id, address.fields.fullLine, address.getCoordinate())
               ResultItem(addressResult, AddressResultClickHandler(searchResults, this, results))
            }
         searchResults.addAll(addressItems)

         if (!addresses.isEmpty()) {
            searchResults.add(DividerItem())
         }
      }

      // Example: two places and a null address list give header, two rows and divider, four items;
      // both lists null or empty give only the no-result row.
      if (searchResults.size == 0) {
         searchResults.add(NoResultItem(NoResultsSearchResult()))
      }

      return searchResults.toList()
   }
}
