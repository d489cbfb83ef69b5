package app.search.noresult

import app.adapter.ListItem
import com.veldavan.dal.search.SearchResult

class NoResultItem(
    val searchResult: SearchResult
) : r0.k.a(), ListItem {
    override fun areItemsTheSame(item: ListItem): Boolean {
        if (item !is NoResultItem) return false
        return searchResult == item.searchResult
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
