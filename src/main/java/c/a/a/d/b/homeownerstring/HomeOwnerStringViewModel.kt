/*
 * Holds one text row whose text is written by the edit view on every change.
 */
package c.a.a.d.b.homeownerstring

import app.adapter.ListItem
import app.homeowner.edit.SelectableItem

class HomeOwnerStringViewModel(label: String, onSelect: () -> Unit) : SelectableItem(label, onSelect) {

    var text: String? = null

    override fun areItemsTheSame(item: ListItem): Boolean {
        if (item !is HomeOwnerStringViewModel) return false
        return item.label == label
    }
    /**
     * Only text is compared, after an unchecked cast.
     */
    override fun areContentsTheSame(item: ListItem): Boolean = (item as HomeOwnerStringViewModel).text == text
}
