/*
 * Holds one percent row: a fixed Float initialValue, and a value set only when the input differs
 * from it.
 */
package c.a.a.d.b.homeownerpercent

import app.adapter.ListItem
import app.homeowner.edit.SelectableItem

public class HomeOwnerPercentViewModel(
    label: String,
    val initialValue: Float?,
    val hint: String? = null,
    onSelect: () -> Unit,
    val onEdit: () -> Unit
) : SelectableItem(label, onSelect) {

    var value: Float? = null

    override fun areItemsTheSame(item: ListItem): Boolean {
        if (item !is HomeOwnerPercentViewModel) return false
        return item.label == label
    }
    /**
     * Casts without a check, so it relies on areItemsTheSame having matched first.
     */
    override fun areContentsTheSame(item: ListItem): Boolean = (item as HomeOwnerPercentViewModel).value == value
}
