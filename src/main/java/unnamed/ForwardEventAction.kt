/*
 * Passes the search result inside a selected item to the view model's onResultSelected callback.
 * When that callback is null the call does nothing. Selectors 0 and 1 behave the same.
 */
package unnamed

import app.search.places.PlaceSearchViewModel
import app.search.result.ResultItem

class ForwardEventAction(val selector: Int, val owner: PlaceSearchViewModel) : Function1<ResultItem, Unit> {
    override fun invoke(item: ResultItem): Unit {
        when (selector) {
            0 -> {
                owner.onResultSelected?.invoke(item.searchResult)
            }

            1 -> {
                owner.onResultSelected?.invoke(item.searchResult)
            }

            else -> throw NullPointerException()
        }
    }
}
