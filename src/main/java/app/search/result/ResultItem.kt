/*
 * Wraps a SearchResult as a result list entry with an optional callback that receives the entry;
 * entries match by equal SearchResult, and contents always compare equal.
 */
package app.search.result

import androidx.databinding.BaseObservable
import app.adapter.ListItem
import com.veldavan.dal.search.SearchResult

class ResultItem(
    val searchResult: SearchResult,
    val onItemClick: ((ResultItem) -> Unit)? = null
) : BaseObservable(), ListItem {
    override fun areItemsTheSame(item: ListItem): Boolean {
        if (item !is ResultItem) return false
        return searchResult == item.searchResult
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
