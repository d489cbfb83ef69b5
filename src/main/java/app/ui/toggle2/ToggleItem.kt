/*
 * Toggle list item with a label, a mutable checked state and a callback. Diffing identifies items
 * by text alone, so two items with the same label count as one item. Contents are compared by text
 * and checked.
 */
package app.ui.toggle2

import androidx.databinding.BaseObservable
import app.adapter.ListItem

class ToggleItem(val text: String, var checked: Boolean = false, val onToggle: (Boolean) -> Unit)
    : BaseObservable(), ListItem {

    override fun areItemsTheSame(other: ListItem) =
            when (other) {
                is ToggleItem -> other.text == text
                else -> false
            }

    override fun areContentsTheSame(other: ListItem) =
            when (other) {
                is ToggleItem -> other.text == text && other.checked == checked
                else -> false
            }

}
