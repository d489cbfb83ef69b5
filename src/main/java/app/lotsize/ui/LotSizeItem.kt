/*
 * Selectable lot-size entry. Items match by label, and contents compare only selectedValue.
 */
package app.lotsize.ui

import app.adapter.ListItem
import app.homeowner.edit.SelectableItem

class LotSizeItem(label: String, val defaultValue: Float? = null, onSelect: () -> Unit, val onEdit: () -> Unit) : SelectableItem(label, onSelect) {

    var selectedValue: Float? = null

    override fun areItemsTheSame(item: ListItem): Boolean {
        val lotSizeItem = item as? LotSizeItem
        return lotSizeItem?.label == label
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        // The cast is unchecked, so this expects to be called only with another LotSizeItem.
        return (item as LotSizeItem).selectedValue == selectedValue
    }
}
