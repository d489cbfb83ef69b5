package app.ui.toggle2

import app.adapter.ListItem

class ToggleItem(val text: String, var checked: Boolean = false, val onToggle: (Boolean) -> Unit)
    : r0.k.a(), ListItem {

    override fun areItemsTheSame(other: ListItem) =
            when (other) {
                is ToggleItem -> other.text == text
                else -> false
            }

    override fun areContentsTheSame(other: ListItem) = true

}
