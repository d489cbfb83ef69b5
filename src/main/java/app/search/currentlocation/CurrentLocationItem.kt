/*
 * List entry for a current-location row with an optional click callback; any two such entries
 * match each other.
 */
package app.search.currentlocation

import app.adapter.ListItem

class CurrentLocationItem(
    val onClick: (() -> Unit)? = null,
) : ListItem {
    override fun areItemsTheSame(item: ListItem): Boolean {
        if (item !is CurrentLocationItem) return false
        return true
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
