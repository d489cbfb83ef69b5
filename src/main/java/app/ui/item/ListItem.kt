/*
 * Row model for list diffing: identity comes from id, a random UUID unless one is given, and
 * content equality compares text only.
 */
package app.ui.item

import androidx.databinding.BaseObservable
import java.util.UUID

class ListItem(val text: String, val id: String = UUID.randomUUID().toString()) : BaseObservable(), app.adapter.ListItem {

    override fun areItemsTheSame(item: app.adapter.ListItem): Boolean {
        // Items of any other ListItem type never match.
        return item is ListItem && item.id == this.id
    }

    override fun areContentsTheSame(item: app.adapter.ListItem): Boolean {
        return (item as ListItem).text == this.text
    }
}
