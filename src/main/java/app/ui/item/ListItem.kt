package app.ui.item

import app.adapter.AdapterItem
import java.util.UUID

class ListItem(val text: String, val id: String = UUID.randomUUID().toString()) : r0.k.a(), AdapterItem {

    override fun areItemsTheSame(item: AdapterItem): Boolean {
        return item is ListItem && item.id == this.id
    }

    override fun areContentsTheSame(item: AdapterItem): Boolean {
        return (item as ListItem).text == this.text
    }
}
