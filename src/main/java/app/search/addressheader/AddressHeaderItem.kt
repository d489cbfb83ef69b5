/*
 * Wraps a SearchResult as an address-header list entry; entries match when their SearchResult
 * values are equal, and their contents always compare equal.
 */
package app.search.addressheader

import androidx.databinding.BaseObservable
import app.adapter.ListItem
import com.veldavan.dal.search.SearchResult

class AddressHeaderItem(
    val searchResult: SearchResult
) : BaseObservable(), ListItem {
    override fun areItemsTheSame(item: ListItem): Boolean {
        if (item !is AddressHeaderItem) return false
        return searchResult == item.searchResult
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
