package app.search.recent.map

import androidx.databinding.BaseObservable
import com.veldavan.dal.search.RecentSearch
import app.adapter.ListItem
import org.koin.core.KoinComponent

class MapSearchItem : BaseObservable(), ListItem, KoinComponent {
    lateinit var recentSearch: RecentSearch

    /**
     * Items match when their recent searches share an id. Any other item type never matches.
     */
    override fun areItemsTheSame(item: ListItem): Boolean {
        if (item is MapSearchItem) {
            return (item.recentSearch.id == recentSearch.id)
        }
        return false
    }

    /**
     * Matched items are always reported unchanged, so edits within a search go unnoticed.
     */
    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
