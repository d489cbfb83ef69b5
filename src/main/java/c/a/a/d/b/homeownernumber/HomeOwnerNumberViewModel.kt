/*
 * Holds one numeric row: a fixed initialValue, plus a value that the edit view sets only when the
 * input differs from it.
 */
package c.a.a.d.b.homeownernumber

import app.adapter.ListItem
import app.homeowner.edit.SelectableItem

class HomeOwnerNumberViewModel(
    label: String,
    val initialValue: Int? = null,
    val hint: String? = null,
    val suffix: String? = null,
    onSelect: () -> Unit,
    val onEdit: () -> Unit
) : SelectableItem(label, onSelect) {

    var value: Int? = null

    override fun areItemsTheSame(item: ListItem): Boolean {
        if (item !is HomeOwnerNumberViewModel) return false
        return item.label == label
    }
    /**
     * The unchecked cast means this may only run on an item that matched in areItemsTheSame.
     */
    override fun areContentsTheSame(item: ListItem): Boolean = (item as HomeOwnerNumberViewModel).value == value
}
