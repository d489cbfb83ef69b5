package app.search.recent

import androidx.databinding.BaseObservable
import com.veldavan.dal.search.RecentSearches
import app.adapter.ListItem

class RecentSearchItem : BaseObservable(), ListItem {
    lateinit var searches: RecentSearches

    override fun areItemsTheSame(item: ListItem): Boolean {
        // Any two instances count as the same item.
        return item is RecentSearchItem
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        // Throws if item is another type. Only the sizes of data are compared.
        item as RecentSearchItem
        return item.searches.data.size == searches.data.size
    }
}
