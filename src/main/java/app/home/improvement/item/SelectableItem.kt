/*
 * Minimal list item that carries a mutable position, defaulting to 0.
 */
package app.home.improvement.item

import androidx.databinding.BaseObservable
import app.adapter.ListItem

class SelectableItem : BaseObservable(), ListItem {

    var position = 0

    /**
     * Matches only itself, and its contents always compare as unchanged.
     */
    override fun areItemsTheSame(item: ListItem): Boolean = item == this

    override fun areContentsTheSame(item: ListItem): Boolean = true
}
